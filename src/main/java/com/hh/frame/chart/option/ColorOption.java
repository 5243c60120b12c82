/*
 * Holds a fixed palette of twenty colours and hands them out by index, wrapping around past the
 * end.
 */
package com.hh.frame.chart.option;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/* 系列颜色列表。  */
public class ColorOption {
	private List<Color> colors = new ArrayList<>();
	public ColorOption() {
		colors.add(new Color(255, 3, 3));//red
		colors.add(new Color(254, 114, 1));//orange
		colors.add(new Color(249, 245, 0));//yellow
		colors.add(new Color(85, 187, 26));//green
		colors.add(new Color(4, 244, 253));//cyan
		colors.add(new Color(7, 109, 248));//blue
		colors.add(new Color(175, 4, 255));//purple
		colors.add(new Color(235, 235, 235));// 白牙
		colors.add(new Color(149, 75, 3));// 褐
		colors.add(new Color(235, 225, 119));// 黄雪
		colors.add(new Color(121, 160, 99));// 绿盆
		colors.add(new Color(173, 244, 127));// 盏绿
		colors.add(new Color(57, 108, 78));// 竹青
		colors.add(new Color(222, 152, 144));// 檀色
		colors.add(new Color(219, 142, 142));// 玫瑰红
		colors.add(new Color(179, 59, 6));// 焦茶
		colors.add(new Color(154, 145, 2));// 黄锦
		colors.add(new Color(29, 104, 2));// 墨绿
		colors.add(new Color(112, 130, 192));// 紫驹
		colors.add(new Color(179, 6, 136));// 祭服红
	}

	public Color getColor(int index) {
		// Negative indexes get plain red. Java's % keeps the sign, so -1 % 20 would be -1 and make
		// get throw.
		if(index<0) {
			return Color.RED;
		}
		// The 20 is the palette size: index 23 gives 23 % 20 = 3, the fourth colour, green.
		return colors.get(index % 20);
	}
}
