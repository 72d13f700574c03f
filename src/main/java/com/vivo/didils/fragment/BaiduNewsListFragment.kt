/*
 * Hosts a pager of news-channel pages with an optional tab strip. When the fragment first becomes
 * visible, onVisibleFirst runs status-bar setup, builds one NewsListFragment2 page per channel id,
 * configures the ViewPager2 with those pages, and finally binds a TabLayout to the pager. The
 * channel name and id lists are shared state that page and tab setup both read, and tab setup
 * skips itself when there is at most one name. Each page change stores the selected index and
 * recolors the TextViews kept in tabViews. The status-bar flag is read from the fragment arguments
 * in onViewCreated.
 */
package com.vivo.didils.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.activity.tracker.AppVariant
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.ixverex.base.fragment.VisibilityFragment
import com.ixverex.wifi_fast.StringDecoder
import com.vivo.didils.R
import com.vivo.didils.databinding.FragmentBaiduNewsListBinding

class BaiduNewsListFragment : VisibilityFragment<FragmentBaiduNewsListBinding>() {
    // 通道name列表
    private val mChannelNameList: ArrayList<String> = arrayListOf()

    // 通道id列表
    private val mChannelIdList: ArrayList<String> = arrayListOf()
    companion object {
        // Tab text size; the TextView textSize setter treats this value as sp.
        private const val normalSize = 14f

        private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        private val KEY_TYPE = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        private val KEY_NOT_SHOW_STATUS_BAR = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        // Stores type, which may be null, and the status-bar flag in a new arguments Bundle before
        // returning the fragment.
        @JvmStatic
        fun newInstance(type: String? = null, notShowStatusBar: Boolean): BaiduNewsListFragment {
            val fragment = BaiduNewsListFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ), type)
            args.putBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ), notShowStatusBar)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Page list handed to the adapter; after initChannelFragments it holds at least one page,
     * because a default page is added when there are no ids.
     */
    private var mChannelFragments: MutableList<Fragment> = arrayListOf()
    /**
     * Assigned only in initRecycleView, and only when an activity is attached.
     */
    private lateinit var mChannelPagerAdapter: ChannelPagerAdapter
    private lateinit var mediator: TabLayoutMediator

    // 当前选中的页面 index
    private var mPosition = 0

    /**
     * Filled by updateTabLayout and read by the page callback; while it is empty, the recoloring
     * loop does nothing.
     */
    private var tabViews: ArrayList<TextView> = arrayListOf()
    /**
     * Resolved from resources at construction; initTabMediator may replace both colors before the
     * tabs capture them.
     */
    private var activeColor = ColorUtils.getColor(R.color.lock_news_tab_active)
    private var normalColor = ColorUtils.getColor(R.color.lock_news_tab_normal)

    private var isShowStatusBar: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument holds the negated flag, so the value is inverted; a missing Bundle or key
        // gives false, so the bar is shown, e.g. newInstance(notShowStatusBar = true) leads to
        // false here.
        isShowStatusBar = !(arguments?.getBoolean(KEY_NOT_SHOW_STATUS_BAR) ?: false)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaiduNewsListBinding {
        val binding = FragmentBaiduNewsListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Order matters: pages must exist before the adapter and offscreenPageLimit use the list, and
     * TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        addStatusBarHeight()
        initChannelFragments()
        initRecycleView()
        initTabMediator()
    }

    private fun addStatusBarHeight() {
        // Makes the status bar visible with light mode turned off, but only when the arguments did
        // not suppress it.
        if (isShowStatusBar) {
            // 设置status bar
            activity?.let {
                BarUtils.setStatusBarVisibility(it, true)
                BarUtils.setStatusBarLightMode(it, false)
            }
            // 投递一个空任务
            binding?.tabLayout?.post {
            }
        }
    }


    private fun initRecycleView() {
        // Without an activity the pager stays unconfigured and the adapter is not assigned.
        val activity = activity ?: return
        mChannelPagerAdapter = ChannelPagerAdapter(mChannelFragments, activity)
        binding.viewPager.apply {
            // Swiping is disabled, so pages change only through code or tab selection.
            isUserInputEnabled = false

            try {
                // ViewPager2 keeps its pages in an internal RecyclerView as its first child; as?
                // yields null rather than throwing if that child is something else.
                val recyclerView = this.getChildAt(0) as?RecyclerView
                recyclerView?.apply {
                    clipChildren = false
                    clipToPadding = false
                }
            } catch (e: Exception) {

            }

            // Keeps every page alive off-screen; the list is never empty here, so the value is at
            // least 1, as ViewPager2 requires.
            offscreenPageLimit = mChannelFragments.size
            adapter = mChannelPagerAdapter
            clipChildren = false
            clipToPadding = false

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 当前滚动的位置
                    mPosition = position

                    // 刷新文字顔色
                    var idx = 0
                    // size is the last index, e.g. three views give size 2, so idx runs 0, 1, 2
                    // and sets the first decoded color on every view before the selected one gets
                    // the second.
                    val size = tabViews.size - 1
                    if (size >= 0) {
                        do {
                            tabViews.getOrNull(idx++)
                                ?.setTextColor(Color.parseColor(StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf(),
                                )))
                        } while (idx <= size)
                    }
                    tabViews.getOrNull(position)
                        ?.setTextColor(Color.parseColor(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        )))
                }
            })
        }
    }

    private fun initChannelFragments() {
        for (channelId in mChannelIdList) {
            // Each id is parsed with toInt, so a non-numeric id throws NumberFormatException.
            val fragment = NewsListFragment2.newInstance(context, channelId.toInt())
            mChannelFragments.add(fragment)
        }
        if (mChannelFragments.isEmpty()) mChannelFragments.add(NewsListFragment2())

    }

    private fun initTabMediator() {
        // 只有一个频道时候不初始化tab
        if (mChannelNameList.size <= 1) {
            return
        }

        // For the BATTERY variant, both tab colors are overridden before the mediator's callback
        // reads them.
        val currentCount=AppVariant.getVariant()
        val targetCount=AppVariant.BATTERY

        if(currentCount==targetCount){
            activeColor= Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ))
            normalColor= Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ))
        }

        // In the ColorStateList the selected state is listed first because the first matching
        // state set wins, and the empty set matches every other state.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // 设置字体在被选中时候的颜色
            val colorStateList =
                ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(activeColor, normalColor))
            // 使用自定义 view 的方式修改
            tab.customView = TextView(context).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                text = mChannelNameList[position]
                textSize = normalSize
                setTextColor(colorStateList)
            }
        }
        // Sizes the indicator to the tab content rather than the full tab width.
        binding.tabLayout.setTabIndicatorFullWidth(false)
        mediator.attach()
    }

    /**
     * Rebuilds tabViews from the channel names; the list is cleared first, so with one or no names
     * it ends up empty.
     */
    private fun updateTabLayout(selectedIndex: Int) {
        tabViews.clear()
        // 只有一个频道时候不创建tab
        if (mChannelNameList.size <= 1) {
            return
        }
        
        for ((index, item) in mChannelNameList.withIndex()) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            val txtView: TextView = TextView(context)
            txtView.layoutParams = layoutParams
            // The view at selectedIndex gets one decoded color, and every other view gets the
            // other.
            if (index == selectedIndex) {
                txtView.setTextColor(Color.parseColor(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )))
            } else {
                txtView.setTextColor(Color.parseColor(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )))
            }
            txtView.text = item
            tabViews.add(txtView)
        }
    }
}
