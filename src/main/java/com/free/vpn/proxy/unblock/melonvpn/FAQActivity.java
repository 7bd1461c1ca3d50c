/*
 * Shows the FAQ as an expandable list. onCreate loads the question-to-answers map from FaqData and
 * copies its keys into groupTitles. It then hands both to FaqAdapter. Tapping an answer shows a
 * short toast with the question and the answer text.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQActivity extends AppCompatActivity {

    ExpandableListAdapter faqAdapter;
    ExpandableListView faqList;
    List<String> groupTitles;
    HashMap<String,List<String>> itemsByTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from Android P (API 28), so older versions skip
        // this step.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;




        faqList = findViewById(R.id.expandableListView);
        itemsByTitle = FaqData.getFaqs();
        // HashMap keeps no fixed order, so the group order comes from the map's iteration and not
        // from the order FaqData added entries. This list is the only mapping from group position
        // to key. The click listener below must index the same list, or toasts would pair the
        // wrong question and answer.
        groupTitles = new ArrayList<>(itemsByTitle.keySet());
        faqAdapter = new FaqAdapter(this,groupTitles,itemsByTitle);

        faqList.setAdapter(faqAdapter);

        // expand/collapse listeners
        faqList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        faqList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        faqList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // The answer is looked up by title, so groupPosition must index groupTitles and
                // childPosition must index that title's list. Each list from FaqData holds one
                // entry, so childPosition is always 0 here.
                Toast.makeText(getApplicationContext(),
                        groupTitles.get(groupPosition) + " -> "
                    + itemsByTitle.get(groupTitles.get(groupPosition)).get(childPosition),
                        Toast.LENGTH_SHORT).show();
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

}
