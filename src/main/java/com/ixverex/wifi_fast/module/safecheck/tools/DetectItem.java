package com.ixverex.wifi_fast.module.safecheck.tools;

/** One row of a check list: texts, status (0 waiting, 1 checking, 2 done), outcome and its animation. */
public class DetectItem {
    private final String title;
    private final String content;
    private int status;
    private final boolean passed;
    private Runnable animTask;

    public DetectItem(String title, String content, int status) {
        this.title = title;
        this.content = content;
        this.status = status;
        this.passed = true;
    }

    public DetectItem(String content, int status, boolean passed) {
        this.title = null;
        this.content = content;
        this.status = status;
        this.passed = passed;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPassed() {
        return passed;
    }

    public Runnable getAnimTask() {
        return animTask;
    }

    public void setAnimTask(Runnable animTask) {
        this.animTask = animTask;
    }
}
