/*
 * A one-shot timer task that checks the license and steers the LicCheckTask that owns it. While
 * the license is expired, it shows an info dialog and queues another check. Once the license is
 * normal, it cancels itself, and for any other status it stops without queueing.
 */
package com.hh.frame.swingui.cs_desk.license2;

import java.util.TimerTask;

/**
 * 检查license是否过期的定时任务
 */
abstract class PkgCheckTask extends TimerTask {
    private LicCheckTask check;
    /**
     * The dialog is static, so one dialog is built on the first expiry and reused by every later
     * task, keeping that first parent and bean.
     */
    private static PkgInfoDialog dialog;

    public PkgCheckTask(LicCheckTask licenseCheck) {
        this.check = licenseCheck;
    }

    @Override
    public void run() {
        try {
            LicCheckResult result = check.getMgr().check();
            if (result.getStatus() == LicStatus.expired) {
                if (dialog == null) {
                    dialog = new PkgInfoDialog(check.getParent(), result.getBean()) {
                        @Override
                        protected void onCancel() {
                            PkgCheckTask.this.check.onExpiredExit();
                            System.exit(0);
                        }

                        @Override
                        void showUploadLicDlg() {
                            PkgCheckTask.this.showULicDlg();
                        }
                    };
                }
                dialog.show();
                // end() must clear the current task before runNext(), because start() only
                // schedules when no task is set.
                check.end();
                check.runNext();
                return;
            } else if (result.getStatus() != LicStatus.normal) {
                return;
            }
            check.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract void showULicDlg();
}
