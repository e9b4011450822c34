/*
 * Lets the user choose which optional tabs appear, with one toggle button per tab. onCreate binds
 * the text views, applies the shared typeface and attaches one click listener to the five toggles
 * and the back button. onResume sets each toggle's added or add background from its boolean
 * preference: TabLeave, TabBackSave, TabMonthTraffic, TabRanking or TabFaultTest. A tap on a
 * toggle goes to TabUserDefined$1, which reads the same key to decide whether to add or remove
 * that tab.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.PreferenceStore;

public class TabUserDefined extends Activity {
    /**
     * The activity itself. The click listener passes it to PreferenceStore and TabSorter.
     */
    Context context;
    private TextView titleText;

    private TextView subtitleText;

    private TextView itemText;

    private TextView leaveText;

    private TextView backSaveText;
    private TextView monthTrafficText;

    /**
     * Copied from the static TotalTrafficService.typeface when the screen is created. A later
     * change to that field does not reach views that are already styled.
     */
    private Typeface typeface;

    /**
     * These buttons are package-visible so the click listener can swap their backgrounds after a
     * toggle.
     */
    Button faultTestButton;
    Button rankingButton;
    Button monthTrafficButton;
    Button backSaveButton;
    Button leaveButton;
    private Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.context = this;
        this.typeface = TotalTrafficService.typeface;
        setContentView(R.layout.tab_user_defined);
        this.leaveButton = (Button) findViewById(R.id.traffic_leave_todo);
        this.leaveText = (TextView) findViewById(R.id.tv11);
        this.leaveText.setTypeface(this.typeface);
        this.titleText = (TextView) findViewById(R.id.traffic_leave_text);
        this.titleText.setTypeface(this.typeface);
        this.subtitleText = (TextView) findViewById(R.id.title2);
        this.subtitleText.setTypeface(this.typeface);
        this.itemText = (TextView) findViewById(R.id.title3);
        this.itemText.setTypeface(this.typeface);
        this.backSaveText = (TextView) findViewById(R.id.title4);
        this.backSaveText.setTypeface(this.typeface);
        this.monthTrafficText = (TextView) findViewById(R.id.title5);
        this.monthTrafficText.setTypeface(this.typeface);
        this.closeButton = (Button) findViewById(R.id.btn_back);
        // clickListener already exists here because field initialisers run at construction. The
        // same instance is attached to every button as it is found.
        this.closeButton.setOnClickListener(this.clickListener);
        this.leaveButton.setOnClickListener(this.clickListener);
        this.backSaveButton = (Button) findViewById(R.id.btn_tab_backSave);
        this.backSaveButton.setOnClickListener(this.clickListener);
        this.monthTrafficButton = (Button) findViewById(R.id.btn_tab_monthTraffic);
        this.monthTrafficButton.setOnClickListener(this.clickListener);
        this.rankingButton = (Button) findViewById(R.id.btn_tab_ranking);
        this.rankingButton.setOnClickListener(this.clickListener);
        this.faultTestButton = (Button) findViewById(R.id.rb_tab_advText);
        this.faultTestButton.setOnClickListener(this.clickListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Redrawing on every resume keeps each button in step with its stored key, including any
        // change made while this screen was paused.
        if (PreferenceStore.getBoolean2("TabLeave", this.context)) {
            this.leaveButton.setBackgroundResource(R.drawable.defined_bt_added);
        } else {
            this.leaveButton.setBackgroundResource(R.drawable.defined_bt_add);
        }
        if (PreferenceStore.getBoolean2("TabBackSave", this.context)) {
            this.backSaveButton.setBackgroundResource(R.drawable.defined_bt_added);
        } else {
            this.backSaveButton.setBackgroundResource(R.drawable.defined_bt_add);
        }
        if (PreferenceStore.getBoolean2("TabMonthTraffic", this.context)) {
            this.monthTrafficButton.setBackgroundResource(R.drawable.defined_bt_added);
        } else {
            this.monthTrafficButton.setBackgroundResource(R.drawable.defined_bt_add);
        }
        if (PreferenceStore.getBoolean2("TabRanking", this.context)) {
            this.rankingButton.setBackgroundResource(R.drawable.defined_bt_added);
        } else {
            this.rankingButton.setBackgroundResource(R.drawable.defined_bt_add);
        }
        if (PreferenceStore.getBoolean2("TabFaultTest", this.context)) {
            this.faultTestButton.setBackgroundResource(R.drawable.defined_bt_added);
        } else {
            this.faultTestButton.setBackgroundResource(R.drawable.defined_bt_add);
        }
        super.onResume();
    }

    /**
     * One listener instance serves all six buttons and chooses its action by view id.
     */
    View.OnClickListener clickListener = new TabUserDefined$1(this);
}
