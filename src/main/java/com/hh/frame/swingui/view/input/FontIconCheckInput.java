/*
 * Wraps a JCheckBox that shows one font icon when selected and another when not, drawn at a shared
 * size in an optional colour for each state, with an optional tooltip for each state. Each setter
 * and each user click goes through updateCheck, which rebuilds the icon and tooltip from the
 * current fields. getValue and setValue carry the selection as text.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;
import com.hh.frame.swingui.view.fa.FaIconUtil;
import com.hh.frame.swingui.view.fa.FaSolidEnum;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class FontIconCheckInput extends AbsInput {

    /**
     * Icons default to the LOCK and LOCK_OPEN entries until setFontTypeIcons replaces them.
     */
    private Enum<?> tureFontChar = FaSolidEnum.LOCK;
    private Enum<?> falseFontChar = FaSolidEnum.LOCK_OPEN;
    private JCheckBox check;
    private Color trueColor;
    private Color falseColor;
    private String trueTooltip = null;
    private String falseTooltip = null;
    private int size = 16; // 图标尺寸

    public FontIconCheckInput() {
        this.initCheck();
    }

    public FontIconCheckInput(String id) {
        super(id);
        this.initCheck();
    }

    /**
     * 设置引用字体文件类型 true -> 对应值类型
     *
     * @param tureFontChar
     * @param falseFontChar
     */
    public void setFontTypeIcons(Enum<?> tureFontChar, Enum<?> falseFontChar, int size) {
        this.tureFontChar = tureFontChar;
        this.falseFontChar = falseFontChar;
        // setSize refreshes through updateUI, so the new icons and size are drawn in one step.
        this.setSize(size);
    }

    /**
     * 设置 true 状态的颜色
     *
     * @param c
     */
    public void setTrueColor(Color c) {
        this.trueColor = c;
        this.updateCheck();
    }

    /**
     * 设置 false 状态的颜色
     *
     * @param c
     */
    public void setFalseColor(Color c) {
        this.falseColor = c;
        this.updateCheck();
    }

    /**
     * 设置 true 状态的提示语
     *
     * @param trueTooltip
     */
    public void setTrueTooltip(String trueTooltip) {
        this.trueTooltip = trueTooltip;
        this.updateCheck();
    }

    /**
     * 设置 false 状态的提示语
     *
     * @param falseTooltip
     */
    public void setFalseTooltip(String falseTooltip) {
        this.falseTooltip = falseTooltip;
        this.updateCheck();
    }

    /**
     * 设置字体尺寸
     *
     * @param size
     */
    public void setSize(int size) {
        this.size = size;
        // updateUI is overridden in initCheck to call updateCheck, which rebuilds the icon at the
        // new size.
        this.check.updateUI(); // 强制刷新
    }

    private void initCheck() {
        this.check = new JCheckBox() {
            private static final long serialVersionUID = 263515813892832105L;

            @Override
            public void updateUI() {
                super.updateUI();
                // JCheckBox calls updateUI from inside its own constructor, before the result is
                // assigned to check, so the guard skips that first call; initCheck calls
                // updateCheck itself once check is set.
                if (FontIconCheckInput.this.check != null) {
                    FontIconCheckInput.this.updateCheck();
                }
            }
        };
        this.check.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The box has already toggled when the action fires, so onClick sees the new
                // state, and the icon is refreshed after the hook runs.
                FontIconCheckInput.this.onClick(e);
                FontIconCheckInput.this.updateCheck();
            }
        });
        this.updateCheck();
        this.comp = this.check;
    }

    /**
     * 刷新显示
     */
    private void updateCheck() {
        if (this.isChecked()) {
            // A null tooltip leaves whatever tooltip is already set, so a box with only a true
            // tooltip keeps showing it after being unchecked.
            if (this.trueTooltip != null) {
                this.check.setToolTipText(trueTooltip);
            }
            // Without a colour the icon comes from genFontIcon; with one, FaIconUtil builds it in
            // that colour.
            if (trueColor == null) {
                this.check.setIcon(genFontIcon(tureFontChar, size));
            } else {
                this.check.setIcon(FaIconUtil.getIcon(tureFontChar, trueColor, size));
            }
        } else {
            if (this.falseTooltip != null) {
                this.check.setToolTipText(falseTooltip);
            }
            if (falseColor == null) {
                this.check.setIcon(genFontIcon(falseFontChar, size));
            } else {
                this.check.setIcon(FaIconUtil.getIcon(falseFontChar, falseColor, size));
            }
        }
    }

    protected void onClick(ActionEvent e) {
    }

    public boolean isChecked() {
        return this.check.isSelected();
    }

    @Override
    public String getValue() {
        return String.valueOf(this.isChecked());
    }

    @Override
    public void setValue(String value) {
        // Boolean.valueOf selects the box only for "true" in any letter case; null or any other
        // text clears it.
        this.check.setSelected(Boolean.valueOf(value));
        this.updateCheck();
    }

    public void setValue(boolean value) {
        this.check.setSelected(value);
        this.updateCheck();
    }
}
