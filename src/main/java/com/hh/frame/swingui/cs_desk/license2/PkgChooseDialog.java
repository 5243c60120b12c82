/*
 * A 600 by 150 dialog with a file chooser limited to .dat files, plus OK and Cancel buttons. OK
 * calls onConfirm, which callers override to act on getChooserFile(); Cancel only disposes the
 * dialog. Either a HWindow or a JFrame can own it, and both constructors share init().
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.container.HWindow;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.fa.FaSolidEnum;
import com.hh.frame.swingui.view.input.fc.FileChooserInput;
import com.hh.frame.swingui.view.layout.HDivLayout;
import com.hh.frame.swingui.view.layout.bar.HBarLayout;

import javax.swing.JFrame;

class PkgChooseDialog extends HDialog {

    private FileChooserInput chooserInput;


    PkgChooseDialog(HWindow parent) {
        super(parent, 600, 150, true);
        init();
    }

    PkgChooseDialog(JFrame parent) {
        super(parent, 600, 150, true);
        init();
    }

    private void init() {

        setWindowTitle(LangMgr.lang(Word2.CHOOSE));
        HDivLayout layout = new HDivLayout();
        layout.setTopHeight(10);
        HPanel panel = new HPanel(layout);
        LastPanel lastPanel = new LastPanel();
        HBarLayout barLayout = new HBarLayout();
        barLayout.setAlign(AlignEnum.CENTER);
        barLayout.setTopHeight(10);
        barLayout.setBottomHeight(10);
        chooserInput = new FileChooserInput("license");
        chooserInput.setBtnText(LangMgr.lang(Word2.BROWSE));
        // Browsing is limited to files with the "dat" extension, the one LicMgr looks for.
        chooserInput.addFilter(LangMgr.lang(Word2.LICENCE), "dat");
        HBarPanel barPanel = new HBarPanel(barLayout);
        HButton submitBtn = new HButton(LangMgr.lang(Word2.OK)) {
            @Override
            protected void onClick() {
                // OK goes through onConfirm so that subclasses, such as LicComp's chooser, can
                // supply the action.
                PkgChooseDialog.this.onConfirm();
            }
        };
        HButton cancelBtn = new HButton(LangMgr.lang(Word2.CANCEL)) {
            @Override
            protected void onClick() {
                PkgChooseDialog.this.dispose();
            }
        };
        cancelBtn.setIcon(FaSolidEnum.REPLY, 16);
        barPanel.add(submitBtn);
        submitBtn.setIcon(FaSolidEnum.CIRCLE_CHECK, 16);
        barPanel.add(cancelBtn);
        setStatusBar(barPanel);
        lastPanel.set(chooserInput.getComp());
        panel.setLastPanel(lastPanel);
        // LicComp keeps a single instance and calls show() on it for every update, so the dialog
        // is set not to be disposed when hidden.
        setDisposeOnHide(false);
        setRootPanel(panel);
    }

    public String getChooserFile() {
        // Returns the path text held by the chooser input; LicComp trims it and checks that the
        // file exists.
        return chooserInput.getValue();

    }
}
