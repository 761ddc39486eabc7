/*
 * Shows a dialog anchored to the bottom of the screen and as wide as the display, listing strings
 * in a RecyclerView so the user can pick one. Each constructor stores its arguments first. It then
 * calls init, which inflates the layout, fills the two title views, builds the adapter over the
 * list and marks the preselected row. After that, setLayout sizes and positions the window.
 * Tapping a row highlights it and, when a listener is registered, reports the row's string and
 * position and closes the dialog; the close icon dismisses without reporting anything.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.SelectAadapter;

import java.util.List;
import java.util.Map;

import top.renrero.note.R;

public class SelectDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private RecyclerView mItemList;
    private SelectAadapter selectAadapter;
    private String firstTitleText;
    private String seconTitleText;
    private TextView mFirstTitleTextView;
    private TextView mSecTitleTextView;
    private ImageView mCloseImageView;
    private List<String> datas;
    private Map<String, List<String>> totalDatas;
    private List<String> secDatas;
    private Integer firstLevelIndex;

    private int DIALOG_TYPE = 1;
    private int currentLevel = 1;
    private OnItemSelectedListener listener;

    /**
     * Fields must be assigned before init runs, since init reads the title, the list and the
     * preselected index; the second title field is never set here, so its view gets null.
     */
    public SelectDialog(Context context, List<String> datas, String title, Integer firstLevelIndex){
        super(context, R.style.quick_option_dialog);
        // Requested before init calls setContentView, because window features have to be set
        // before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        this.datas = datas;
        this.firstTitleText = title;
        this.firstLevelIndex = firstLevelIndex;
        
        
        // 获取Window对象并设置动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 设置动画
        init();
        setLayout();
    }
    /**
     * Same setup as the other constructor, plus the map and the text shown in the second title
     * view.
     */
    public SelectDialog(Context context, List<String> datas, Map<String, List<String>> totalDatas,  String title, String seconTitleText, Integer firsetLevelindex){
        super(context, R.style.quick_option_dialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        this.datas = datas;
        this.totalDatas = totalDatas;
        this.firstTitleText = title;

        this.seconTitleText = seconTitleText;
        this.firstLevelIndex = firsetLevelindex;
       
        // 获取Window对象并设置动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 设置动画
        
        init();
        setLayout();

    }
    /**
     * Item clicks read titles from this field at click time, so a new list changes the title
     * reported for a given position.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public void setTotalDatas(Map<String, List<String>> totalDatas) {
        this.totalDatas = totalDatas;
    }

    /**
     * Callback receiving the tapped row's string and its index in the list.
     */
    public interface  OnItemSelectedListener {
         void onItemSelected(String title, Integer position);

     }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
         this.listener = listener;
     }
    /**
     * Looks up views in the inflated layout, so it must run after setContentView; a null
     * firstLevelIndex leaves the adapter's selection as it was.
     */
    private void init() {
        setContentView(R.layout.dialog_select);

        // 初始化界面控件
        mItemList = findViewById(R.id.rcv_selected_list);
        mFirstTitleTextView = findViewById(R.id.tv_select_dialog_first_title);
        mSecTitleTextView = findViewById(R.id.tv_select_dialog_sec_title);

        mCloseImageView = findViewById(R.id.iv_select_dialog_close);
        mFirstTitleTextView.setText(firstTitleText);
        mSecTitleTextView.setText(seconTitleText);
        
        // 创建适配器 实现数据绑定动态加载
        selectAadapter = new  SelectAadapter(R.layout.item_select_dialog, datas);
        if (firstLevelIndex != null) {
            selectAadapter.setSelectPosition(firstLevelIndex);
        }

         mItemList.setLayoutManager(new LinearLayoutManager(mContext));
         mItemList.setAdapter(selectAadapter);
         // The lambda reads the datas field and the listener only when a row is tapped, so a
         // listener set after construction still gets the callback; without one, the row is
         // highlighted but the dialog stays open.
         selectAadapter.setOnItemClickListner((position, item)->{
             selectAadapter.setSelectPosition(position);


            
             if (listener != null) {
                 listener.onItemSelected(datas.get(position), position);
                 dismiss();    
             }

         });
        // 为控件添加点击事件
        
        mCloseImageView.setOnClickListener(this);
        mFirstTitleTextView.setOnClickListener(this);
    }

    /**
     * Anchors the window to the bottom edge, removes the decor padding and sets the width to the
     * display's pixel width, so the dialog spans the screen edge to edge; it runs after init, so
     * the content view is already in place.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM); // 设置Dialog位于屏幕底部
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); // 设置Dialog的Padding为0
        WindowManager.LayoutParams params = window.getAttributes();

        // 获取Display实例 获取当前屏幕像素
        Display display = window.getWindowManager().getDefaultDisplay();
        params.width = display.getWidth();

        // 应用LayoutParams
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int v_id = v.getId();
        if (v_id == R.id.iv_select_dialog_close) {
             dismiss();
        }
           
     }
}
