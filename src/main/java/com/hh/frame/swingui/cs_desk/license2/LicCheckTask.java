/*
 * Schedules one-shot license checks on a java.util.Timer and lets subclasses decide how to react
 * to expiry. start() queues a PkgCheckTask at once, and that task calls back end() and runNext()
 * while the license is expired, or cancel() once it is normal. currentTask keeps at most one check
 * queued at a time.
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.hh.frame.lg.Lg;

import java.io.File;
import java.util.Timer;

import javax.swing.JFrame;

/**
 * 启动监听app过期工具，同时也可以用来手动获取license信息
 */
public class LicCheckTask {
    private Timer timer = new Timer();
    private int mills;

    private PkgCheckTask currentTask;
    private JFrame parent;
    private LicMgr mgr;

    public LicCheckTask(File licenseDir, String pubKey) {
        this(licenseDir, pubKey, 60);
    }

    /**
     * 每隔mini分钟检查一次是否商用过期
     *
     * @param mini 执行周期
     */
    public LicCheckTask(File licenseDir, String pubKey, int mini) {
        this(new LicMgr(licenseDir, pubKey), mini);
    }

    public LicCheckTask(LicMgr mgr, float minute) {
        // Converts minutes to milliseconds, so the default 60 gives 60 * 60 * 1000 = 3,600,000.
        this.mills = (int) (minute * 60 * 1000);
        this.mgr = mgr;
    }

    public void start() {
        start(0);
    }

    public void cancel() {
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
    }

    /**
     * 停止过期查询程序
     */
    public void stop() {
        // After Timer.cancel() this timer rejects new schedules, so start() must not be called on
        // this object again.
        timer.cancel();
        currentTask = null;
    }

    /**
     * 如何响应过期
     */
    protected void onExpiredExit() {
        Lg.debug(getClass(), "过期:选择退出");
    }

    void runNext() {
        start(mills);
    }

    void end() {
        this.currentTask = null;
    }

    private void start(long period) {
        if (currentTask == null) {
            LicCheckTask ct = this;
            // The anonymous subclass sends the task's upload request to this object's showLicDlg,
            // which subclasses override.
            PkgCheckTask task = new PkgCheckTask(this) {
                @Override
                void showULicDlg() {
                    ct.showLicDlg();
                }
            };
            this.currentTask = task;
            // This is a single delay, not a repeating period; checks repeat only because the task
            // calls runNext().
            timer.schedule(task, period);
        }
    }

    public void setParent(JFrame parent) {
        this.parent = parent;
    }

    public JFrame getParent() {
        return parent;
    }

    public LicMgr getMgr() {
        return mgr;
    }

    /**
     * 显示许可管理对话框，必须重写以进行定制
     */
    public void showLicDlg() {

    }

}
