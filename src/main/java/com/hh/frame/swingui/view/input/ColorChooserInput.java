/*
 * Shows a color as a swatch label, a text field holding the "#" hex string, and a chooser button,
 * in one left-aligned row with no gaps. The swatch's background holds the color. Typing a valid
 * string and triggering the field's action, choosing in the dialog, setInitColor and setValue all
 * write it there and refresh the other parts to match. getColor and getValue read it back from the
 * swatch.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.common.util.ColorUtil;
import com.hh.frame.swingui.view.abs.AbsInput;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.ctrl.ColorChooserButton;
import com.hh.frame.swingui.view.layout.bar.HBarLayout;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import org.apache.commons.lang3.StringUtils;

/**
 * 颜色选择输入框
 * 
 *
 */
public class ColorChooserInput extends AbsInput {
	private LabelInput label;
	private ColorChooserButton ccb;
	private TextInput lgInput;// 颜色值
	public ColorChooserInput(String key, String text, Color initValue) {
		HBarLayout layout=new HBarLayout();
		layout.setxGap(0);
		layout.setAlign(AlignEnum.LEFT);
		HBarPanel panel = new HBarPanel(layout);
		label = new LabelInput();
		label.getComp().setOpaque(true);
		// Opaque so that the background is painted and shows as the swatch.
		label.getComp().setBackground(initValue);
		label.setColor(initValue);
		lgInput=new TextInput(){
			@Override
			protected void doAction(ActionEvent evt) {
				super.doAction(evt);
				// Accepts only seven characters starting with "#", e.g. "#fa8945"; anything else
				// shows an error and leaves the swatch as it was. The digits themselves are left
				// to ColorUtil to parse.
				if(!StringUtils.isBlank(getValue())
						&&getValue().length()==7
						&& getValue().startsWith("#")){
					Color color = ColorUtil.string2Color(getValue());
					label.getComp().setBackground(color);
					label.setColor(color);
				}else{
					PopDlgUtil.error("invalid color string,for example:#fa8945");

				}
			}
		};
		lgInput.setActionPerformedEnabled(true);
		lgInput.setValue(ColorUtil.color2String(initValue));
		ccb=new ColorChooserButton(key, text) { 

			@Override
			protected void onClick() {
				// Opens the chooser on the swatch's current color, so a color applied from the
				// text field is offered as the start.
				setInitColor(label.getComp().getBackground());
				super.onClick();
			}

			@Override
			protected void onChooseColorOk(Color color) {
				// Copies the chosen color into the swatch and the text field so all three parts
				// agree.
				super.onChooseColorOk(color);
				label.getComp().setBackground(color);
				label.setColor(color);
				lgInput.setValue(ColorUtil.color2String(color));
			}
			 

		};
		
		// Sizes come from the button's height at construction: a square swatch and a text field 70
		// pixels wide.
		label.getComp().setPreferredSize(new Dimension(ccb.getHeight(), ccb.getHeight()));
		lgInput.getComp().setPreferredSize(new Dimension(70,ccb.getHeight()));
		
		panel.add(label);
		panel.add(lgInput);
		panel.add(ccb);
		
		// The row becomes this input's component, so adding the input adds all three parts.
		this.comp = panel.getComp();
	}

	
	 

	public ColorChooserInput(String text, Color initColor) {
		this(null, text, initColor);
	}


	public ColorChooserButton getChooserButton() {
		return ccb;
	}

	public void setInitColor(Color color) {
		label.getComp().setBackground(color);
		label.setColor(color);
		lgInput.setValue(ColorUtil.color2String(color));

	}

	public Color getColor() {
		return label.getComp().getBackground();
	}
 
	public String getValue() {
		return ColorUtil.color2String(getColor());
	}

	public void setEnabled(boolean enabled) {
		// Only the swatch and the button change state; the text field keeps its own.
		label.setEnabled(enabled);
		ccb.setEnabled(enabled);
	}

	@Override
	public void setValue(String value) {
		// Unlike the text field, no format check is made here; the string goes straight to
		// ColorUtil.
		setInitColor(ColorUtil.string2Color(value));
		
	}
	
	/**
	 * Opens a frame holding one chooser set to red, for trying the control by hand.
	 */
	public static void main(String[] args) {
		HFrame frame = new HFrame();
		HPanel panel = new HPanel();
		frame.setRootPanel(panel);

		ColorChooserInput input = new ColorChooserInput("选择颜色", Color.red);
		panel.add(input);
		
		frame.show();
	}


}
