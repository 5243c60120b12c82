/*
 * Shows a date, a time or both as text and, on a click, opens a popup picker whose controls depend
 * on the chosen PART: year, month and day spinners plus a six-row day grid for dates, and hour,
 * minute and second spinners for times. The text field holds the value: getDate parses it with the
 * pattern picked for PART, and each time the popup opens the picker reloads the shared calendar
 * field from it. Spinner and grid actions only edit that calendar. The confirm button writes it
 * back through setDate, while cancel just hides the popup.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * @func 自定义输入框
 */
public class DateTimePickerInput extends AbsInput {

    /**
     * Used both to format in setDate and to parse in getDate, so text written by one is read back
     * by the other as long as the formatter is not replaced in between.
     */
    private DateTimeFormatter dateTimeFormatter;

    private static final String ALL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * Chooses the text pattern and which controls the picker builds: TIME leaves out the date
     * spinners and the grid, and DATE leaves out the time spinners.
     */
    public enum PART {
        ALL, DATE, TIME
    }

    ;
    private final JTextField textField;
    private final DateTimePicker dateTimePicker;
    private final JPopupMenu popupMenu;
    private final String preLabel = "";
    private final PART part;

    private final Color activeColor = new Color(30, 144, 255);
    private final Color hoverColor = new Color(175, 238, 238);
    /**
     * Shared by the picker and the mouse adapters; it holds the value being edited in the popup
     * and is replaced from the text field each time the popup opens.
     */
    private Calendar calendar;

    public DateTimePickerInput(String id, String dateTimeStr, PART part, Boolean editable) {
        String format;
        this.part = part;
        switch (part) {
            case TIME:
                format = TIME_FORMAT;
                break;
            case DATE:
                format = DATE_FORMAT;
                break;
            case ALL:
            default:
                format = ALL_FORMAT;
                break;
        }
        // The formatter and the text field must be set before the picker is created, because its
        // constructor calls getCalendar, which parses the field through getDate.
        dateTimeFormatter = DateTimeFormatter.ofPattern(format);
        textField = new JTextField(dateTimeStr);
        popupMenu = new JPopupMenu();
        dateTimePicker = new DateTimePicker();
        popupMenu.add(dateTimePicker);
        textField.addMouseListener(new TextFieldMouseAdapter());
        comp = textField;
        setId(id);
        setEnabled(editable);
    }

    public DateTimePickerInput(String id, String dateTimeStr, PART part) {
        this(id, dateTimeStr, part, true);
    }

    public DateTimePickerInput(String name, String dateTimeStr) {
        this(name, dateTimeStr, PART.ALL);
    }

    public DateTimePickerInput(String name) {
        // With no initial text the picker starts from the current moment, as getDate does for any
        // text it cannot parse.
        this(name, null);
    }

    @Override
    public String getValue() {
        return textField.getText();
    }

    @Override
    public void setValue(String value) {
        textField.setText(value);
    }

    public DateTimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    public void setDateTimeFormatter(DateTimeFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
    }

    /**
     * Converts the instant to the system default zone and formats it with the current pattern, so
     * fields outside the pattern are dropped; with the DATE pattern, for example, the time of day
     * is not written. The date must not be null.
     */
    public void setDate(Date date) {
        ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        String formatted = zonedDateTime.format(dateTimeFormatter);
        this.textField.setText(preLabel + formatted);
    }

    /**
     * Parses the field text with the current formatter in the system default zone. The date part
     * defaults to today (TIME pattern) and the time part to 00:00:00 (DATE pattern). Text that
     * does not parse, including empty text, returns the current moment instead of throwing.
     */
    public Date getDate() {

        Date date;
        try {
            // Strips the same prefix that setDate writes, so text produced by setDate parses back.
            String dateString = textField.getText().substring(preLabel.length());
            TemporalAccessor t = dateTimeFormatter.parse(dateString);
            LocalDate d = t.query(TemporalQueries.localDate());
            LocalTime tm = t.query(TemporalQueries.localTime());
            date = Date.from(ZonedDateTime.of(d == null ? LocalDate.now() : d, tm == null ? LocalTime.MIDNIGHT : tm, ZoneId.systemDefault()).toInstant());
        } catch (DateTimeParseException e) {
            date = Calendar.getInstance().getTime();
        }

        return date;
    }

    /**
     * Every spinner registers this panel as its ChangeListener, and stateChanged tells them apart
     * by the names set in createYearAndMonthPanel. Spinners that PART leaves out are never created
     * and stay null, and the code reaches them only on paths where PART built them.
     */
    private class DateTimePicker extends JPanel implements ChangeListener {

        private static final long serialVersionUID = -1L;

        private final Color palletTableColor = Color.white;    // 日期选择面板底色
        private final Color weekFontColor = Color.blue;        // 星期字体颜色
        private final Color dateFontColor = Color.black;        // 日期字体颜色
        private final Color weekendFontColor = Color.black;        // 周六日的字体颜色
        private final Color controlTextColor = Color.BLACK;    // 控制字体颜色

        private JSpinner yearSpin;    // 显示控制年限选择条
        private JSpinner monthSpin;    // 显示控制月份选择条
        public JSpinner daySpin;    // 显示控制日期选择条
        private JSpinner hourSpin;
        private JSpinner minuteSpin;
        private JSpinner secondSpin;

        private final JLabel[][] dayLabels = new JLabel[6][7];    // 选择日期显示的工作区

        DateTimePicker() {
            // Loads the outer calendar from the text field before the panels read its year, month
            // and time as initial spinner values.
            calendar = getCalendar();
            setLayout(new BorderLayout());
            Color backGroundColor = Color.gray;
            setBorder(new LineBorder(backGroundColor, 1));

            {
                // 建立顶部的日期（年与月）选择小面板
                JPanel topYearAndMonth = createYearAndMonthPanel();
                add(topYearAndMonth, BorderLayout.NORTH);
            }

            {
                // 创建日期的选择界面（星期与日）
                if ((PART.TIME != part)) {
                    // Under TIME no grid is built and dayLabels stays full of nulls, so the click
                    // handler checks PART before calling flushWeekAndDay.
                    JPanel centerWeekAndDay = createWeekAndDayPanel();
                    add(centerWeekAndDay, BorderLayout.CENTER);
                }
            }
            // 底部栏的"确认"、"取消"按钮的设计
            {
                JPanel resetBtnPanel = createOptionPanel();
                add(resetBtnPanel, BorderLayout.SOUTH);
            }
        }

        private JPanel createYearAndMonthPanel() {
            int currentYear = calendar.get(Calendar.YEAR);            // 获取目前的年
            // Calendar.MONTH counts from 0, so one is added for the 1-to-12 spinner; stateChanged
            // subtracts it again.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;    // 获取当前的月
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentSecond = calendar.get(Calendar.SECOND);

            // 创建小面板
            JPanel result = new JPanel();
            result.setLayout(new FlowLayout());
            result.setBackground(palletTableColor);
            if (PART.TIME != part) {
                // 建立显示控制年限选择条
                {
                    // SpinnerNumberModel rejects an initial value outside min..max, so a year
                    // before 1980 or after 2050 starts at the nearer bound; flushJspPanel then
                    // shows the field's own year when the popup opens.
                    final int minValue = 1980;
                    final int maxValue = 2050;
                    final int initValue = Math.min(Math.max(currentYear, minValue), maxValue);
                    final int stepValue = 1;
                    yearSpin = new JSpinner(new SpinnerNumberModel(initValue, minValue, maxValue, stepValue));
                    yearSpin.setPreferredSize(new Dimension(60, 20));    // 设置尺寸
                    // The names Year, Month, Day, Hour, Minute and Second are what stateChanged
                    // dispatches on, so renaming a spinner changes which calendar field it edits.
                    yearSpin.setName("Year");    // 设置控件名
                    yearSpin.setEditor(new JSpinner.NumberEditor(yearSpin, "####"));    // 设置文本编辑框
                    yearSpin.addChangeListener(this);    // 设置监听
                    result.add(yearSpin);
                }

                {
                    // 创建文字："年"
                    JLabel yearLabel = new JLabel("年");
                    yearLabel.setForeground(controlTextColor);
                    result.add(yearLabel);
                }

                {
                    // 建立显示控制月份选择条
                    final int initValue = currentMonth;
                    final int minValue = 1;
                    final int maxValue = 12;
                    final int stepValue = 1;
                    monthSpin = new JSpinner(new SpinnerNumberModel(initValue, minValue, maxValue, stepValue));
                    monthSpin.setPreferredSize(new Dimension(45, 20));
                    monthSpin.setName("Month");
                    monthSpin.addChangeListener(this);
                    result.add(monthSpin);
                }
                {
                    // 创建文字："月"
                    JLabel monthLabel = new JLabel("月");
                    monthLabel.setForeground(controlTextColor);
                    result.add(monthLabel);
                }
                {
                    // 建立显示控制日期选择条
                    final int initValue = currentMonth;
                    final int minValue = 1;
                    final int maxValue = 31;
                    final int stepValue = 1;
                    daySpin = new JSpinner(new SpinnerNumberModel(initValue, minValue, maxValue, stepValue));
                    daySpin.setPreferredSize(new Dimension(45, 20));
                    daySpin.setName("Day");
                    daySpin.addChangeListener(this);
                    // The user cannot edit the day spinner; it mirrors the selected day, is set by
                    // grid clicks and stateChanged, and LabelMouseAdapter compares cell text with
                    // its value to find the selected cell.
                    daySpin.setEnabled(false);
                    daySpin.setToolTipText("请下下面的日历面板中进行选择哪一天！");
                    result.add(daySpin);
                }
                {
                    // 创建文字："日"
                    JLabel dayLabel = new JLabel("日");
                    dayLabel.setForeground(controlTextColor);
                    result.add(dayLabel);
                }
            }

            if (PART.DATE != part) {
                // The 0-to-23 range maps to HOUR_OF_DAY, the 24-hour field.
                hourSpin = new JSpinner(new SpinnerNumberModel(currentHour, 0, 23, 1));
                hourSpin.setPreferredSize(new Dimension(45, 20));
                hourSpin.setName("Hour");
                hourSpin.addChangeListener(this);
                result.add(hourSpin);

                {
                    // 创建文字："时"
                    JLabel hourLabel = new JLabel("时");
                    hourLabel.setForeground(controlTextColor);
                    result.add(hourLabel);
                }

                minuteSpin = new JSpinner(new SpinnerNumberModel(currentMinute, 0, 59, 1));
                minuteSpin.setPreferredSize(new Dimension(45, 20));
                minuteSpin.setName("Minute");
                minuteSpin.addChangeListener(this);
                result.add(minuteSpin);

                {
                    // 创建文字："分"
                    JLabel minuteLabel = new JLabel("分");
                    minuteLabel.setForeground(controlTextColor);
                    result.add(minuteLabel);
                }

                secondSpin = new JSpinner(new SpinnerNumberModel(currentSecond, 0, 59, 1));
                secondSpin.setPreferredSize(new Dimension(45, 20));
                secondSpin.setName("Second");
                secondSpin.addChangeListener(this);
                result.add(secondSpin);

                {
                    JLabel secondLabel = new JLabel("秒");
                    secondLabel.setForeground(controlTextColor);
                    result.add(secondLabel);
                }
            }

            return result;
        }

        private JPanel createOptionPanel() {
            JButton cancelBtn = new JButton("取消");
            JButton okBtn = new JButton("确认");
            JPanel jPanel = new JPanel();
            jPanel.add(okBtn);
            jPanel.add(cancelBtn);
            jPanel.setBackground(Color.WHITE);
            // Confirm writes the whole calendar through setDate, which keeps only the fields in
            // the pattern. Cancel leaves the text unchanged, and the edited calendar is thrown
            // away the next time the popup opens because flushJspPanel reloads it.
            cancelBtn.addActionListener(e -> popupMenu.setVisible(false));
            okBtn.addActionListener(e -> {
                setDate(calendar.getTime());
                popupMenu.setVisible(false);
            });
            return jPanel;
        }

        private void flushJspPanel() {
            // Rereads the calendar from the text and pushes its fields into the spinners. Setting
            // a date spinner to a different number fires stateChanged, which redraws the grid; a
            // value equal to the current one fires nothing.
            calendar = getCalendar();
            int currentYear = calendar.get(Calendar.YEAR);            // 获取目前的年
            int currentMonth = calendar.get(Calendar.MONTH) + 1;    // 获取当前的月
            int currentDay = calendar.get(Calendar.DATE);

            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentSecond = calendar.get(Calendar.SECOND);
            if (PART.TIME != part) {
                yearSpin.getModel().setValue(currentYear);
                monthSpin.getModel().setValue(currentMonth);
                daySpin.getModel().setValue(currentDay);
            }
            if (PART.DATE != part) {
                hourSpin.getModel().setValue(currentHour);
                minuteSpin.getModel().setValue(currentMinute);
                secondSpin.getModel().setValue(currentSecond);
            }
        }

        private JPanel createWeekAndDayPanel() {
            // 表头（星期日 星期一等的表示）
            String[] colName = {"日", "一", "二", "三", "四", "五", "六"};
            JPanel result = new JPanel();
            {
                // Seven rows: one header row of weekday names from Sunday to Saturday, then the
                // six rows of dayLabels. At most 37 of those 42 cells are ever used, for a 31-day
                // month starting on Saturday.
                result.setLayout(new GridLayout(7, 7));
                result.setBackground(Color.white);
            }

            {
                // 显示日期上方的"日、一..."
                for (int i = 0; 7 > i; i++) {
                    JLabel cell = new JLabel(colName[i]);
                    cell.setHorizontalAlignment(SwingConstants.CENTER);
                    // Columns 0 and 6 are Sunday and Saturday.
                    if ((0 == i) || (6 == i)) {
                        cell.setForeground(weekendFontColor);
                    } else {
                        cell.setForeground(weekFontColor);
                    }

                    result.add(cell);
                }
            }

            {
                // 创建日历表格的内容（工作部分）
                for (int i = 0; 6 > i; i++) {
                    for (int j = 0; 7 > j; j++) {
                        JLabel label = new JLabel("", SwingConstants.CENTER);
                        label.setOpaque(true);
                        label.addMouseListener(new LabelMouseAdapter());
                        label.setBackground(palletTableColor);    // 将主面板的底色传入标签控件
                        label.setForeground(dateFontColor);    // 将日期字体颜色传入标签控件

                        dayLabels[i][j] = label;
                        result.add(label);
                    }
                }
            }

            return result;
        }

        // 获取输入框中的日期，无法解析时取当前日期
        private Calendar getCalendar() {
            Calendar result = Calendar.getInstance();
            Date date = getDate();
            result.setTime(date);
            return result;
        }

        /**
         * These casts need every model value to be an Integer, as the int-based models and the
         * setValue calls in this file supply.
         */
        private int getSelectedYear() {
            return ((Integer) (yearSpin.getValue()));
        }

        private int getSelectedMonth() {
            return ((Integer) (monthSpin.getValue()));
        }

        private int getSelectedHour() {
            return ((Integer) (hourSpin.getValue()));
        }

        private int getSelectedMinute() {
            return ((Integer) (minuteSpin.getValue()));
        }

        private int getSelectedSecond() {
            return ((Integer) (secondSpin.getValue()));
        }

        // 将日期的颜色刷新：原来位置的颜色擦除并设置选中位置的背景色
        private void dayColorUpdate(boolean isOldDay) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            c.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            // All three fields are set before any get, so the lenient Calendar resolves them
            // together, and today's day of month, say the 31st, cannot push the 1st into the
            // following month.
            c.set(Calendar.DATE, 1);

            // A day's cell is (day - 1) + (first weekday - 1), since DAY_OF_WEEK runs from 1 for
            // Sunday to 7 for Saturday and column 0 is Sunday. Example: in a month starting on
            // Wednesday (4), day 15 gives index 17, which is row 2, column 3.
            int index = (day - 2) + c.get(Calendar.DAY_OF_WEEK);
            int i = index / 7;
            int j = index % 7;

            // Callers erase with true while calendar still points at the old cell, then paint the
            // new one after changing it.
            dayLabels[i][j].setBackground(isOldDay ? Color.WHITE : activeColor);
        }

        // 刷新日期面板
        private void flushWeekAndDay() {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            c.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            c.set(Calendar.DATE, 1);

            int maxDayNo = c.getActualMaximum(Calendar.DATE);    // 获得本月的最大日期数
            // Starts so that the counter reaches 1 at column DAY_OF_WEEK - 1 of row 0. For a month
            // starting on Wednesday (4) it begins at -2, leaving the first three cells blank;
            // cells past the month's last day are blank too.
            int dayNo = 2 - c.get(Calendar.DAY_OF_WEEK);
            for (int i = 0; 6 > i; i++) {
                for (int j = 0; 7 > j; j++) {
                    // 如果1<=dayNo <=当前月的最大日期数，表格上的日期数就保持不变
                    // 否则的话为空，设置为空字符串
                    String s = "";
                    if ((1 <= dayNo) && (dayNo <= maxDayNo)) {
                        s = String.valueOf(dayNo);
                    }
                    // 更新相关内容
                    dayLabels[i][j].setText(s);
                    // 并设置相关的选项背景色
                    dayLabels[i][j].setBackground(Color.WHITE);

                    dayNo++;
                }
            }

            // 设置选中的颜色
            dayColorUpdate(false);
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            // 获取到控件的名称，即控制的是年还是月
            JSpinner source = (JSpinner) (e.getSource());
            if ("Hour".equals(source.getName())) {
                calendar.set(Calendar.HOUR_OF_DAY, getSelectedHour());
                return;
            }
            if ("Minute".equals(source.getName())) {
                calendar.set(Calendar.MINUTE, getSelectedMinute());
                return;
            }
            if ("Second".equals(source.getName())) {
                calendar.set(Calendar.SECOND, getSelectedSecond());
                return;
            }

            // Erases the highlight while calendar still holds the old year and month.
            dayColorUpdate(true);
            // 换年月时日期不超过新月份的天数，如1月31日换到2月为2月29日
            int day = calendar.get(Calendar.DATE);
            // Setting the day to 1 first keeps the lenient calendar from rolling over when the
            // month gets shorter; with the 31st kept, a switch to February would resolve into
            // March.
            calendar.set(Calendar.DATE, 1);
            if ("Year".equals(source.getName())) {
                calendar.set(Calendar.YEAR, getSelectedYear());
            } else if ("Month".equals(source.getName())) {
                calendar.set(Calendar.MONTH, getSelectedMonth() - 1);
            }
            calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DATE)));
            // If this changes the day spinner's value, stateChanged runs again for the Day spinner
            // and redraws the grid once more before the call below.
            daySpin.setValue(calendar.get(Calendar.DATE));

            flushWeekAndDay();
        }
    }

    private class TextFieldMouseAdapter extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            super.mouseClicked(e);
            // With the field enabled a double click opens the popup; otherwise a single click
            // does.
            int clicks = textField.isEnabled() ? 2 : 1;
            if (clicks == e.getClickCount()) {
                if (PART.TIME != part) {
                    DateTimePickerInput.this.textField.setText(((JTextField) e.getSource()).getText());
                    // Redraws the grid from the current calendar first; flushJspPanel then reloads
                    // it from the text, and any spinner it changes redraws the grid again.
                    dateTimePicker.flushWeekAndDay();
                }
                dateTimePicker.flushJspPanel();
                // The popup opens at the click point inside the text field.
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    private class LabelMouseAdapter extends MouseAdapter {
        @Override
        public void mouseEntered(MouseEvent e) {
            super.mouseEntered(e);
            JLabel source = (JLabel) (e.getSource());
            // Blank cells outside the month ignore hover and clicks.
            if (source.getText().isEmpty()) {
                return;
            }
            // The selected cell, whose text equals the day spinner's value, keeps its highlight
            // instead of taking or losing the hover colour.
            if (!source.getText().equals(dateTimePicker.daySpin.getModel().getValue().toString())) {
                source.setBackground(hoverColor);
            }
        }

        @Override
        public void mouseExited(MouseEvent e) {
            super.mouseExited(e);
            JLabel source = (JLabel) (e.getSource());
            if (source.getText().isEmpty()) {
                return;
            }
            if (!source.getText().equals(dateTimePicker.daySpin.getModel().getValue().toString())) {
                source.setBackground(Color.WHITE);
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            super.mouseClicked(e);
            JLabel source = (JLabel) (e.getSource());
            if (source.getText().isEmpty()) {
                return;
            }
            // Erases the old highlight while calendar still holds the old day, then paints the
            // clicked cell and stores the new day. If the day spinner's value changes,
            // stateChanged redraws the grid with the new day selected.
            dateTimePicker.dayColorUpdate(true);

            source.setBackground(activeColor);
            int newDay = Integer.parseInt(source.getText());
            calendar.set(Calendar.DATE, newDay);
            dateTimePicker.daySpin.setValue(newDay);
        }
    }

    /**
     * Narrows comp, which the constructor set to the text field, to JTextField.
     */
    @Override
    public JTextField getComp() {
        return (JTextField) this.comp;
    }
}
