/*
 * Copies the title, page type and speed-test Bundle extras from the target ResultPageActivity's
 * own intent into its annotated fields.
 */
package com.ixverex.wifi_fast.module.result;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixverex.base.utils.RouteNavigator;

public class ResultPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResultPageActivity t = (ResultPageActivity)target;
    t.titleName = t.getIntent().getStringExtra(RouteNavigator.KEY_PAGE_TITLE);
    // Passing the field as the default keeps its current value, 0 unless set, when the type extra
    // is missing.
    t.pageType = t.getIntent().getIntExtra(RouteNavigator.KEY_PAGE_TYPE, t.pageType);
    t.pageSpeedTestData = (Bundle) t.getIntent().getParcelableExtra(RouteNavigator.KEY_PAGE_OBJECT);
  }
}
