/*
 * Builds the publish form for one category and identity from the server, then submits what the
 * user typed. loadForm fetches the form, keeps its field list in fields and adds one EditText per
 * field to ll_fields in the same order. publish walks fields by index and reads the EditText at
 * that same index, so the two must stay aligned. A successful submit posts CloseClassifyEvent on
 * the app bus, opens MyClassifyActivity and finishes this screen.
 */
package com.pelmevex.app21751.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.classify.entity.ClassifyPublishBean;
import com.pelmevex.app21751.classify.entity.ClassifyPublishEntity;
import com.pelmevex.app21751.classify.entity.FieldsEntity;
import com.pelmevex.app21751.classify.entity.PublishCallBackEntity;
import com.squareup.okhttp.Request;
import com.wangjing.dbhelper.model.FieldsInfoEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.shared.core.api.ClassifyService;
import lib.shared.core.event.classify.CloseClassifyEvent;

/**
 * Publishing a post in a category (CATEGORY_ID) as an identity (GROUP_ID): one input per field of the
 * category's form, and its notice; 发布 sends the values, then my posts show.
 */
public class ClassifyPublishActivity extends BaseActivity {

    public int categoryId;
    public int groupId;
    public String categoryName;
    public TextView tv_title;
    public LinearLayout ll_fields;
    public TextView tv_notice;
    /**
     * Starts empty, so publish sends an empty list if tapped before the form loads. A good reply
     * replaces it with the server's list.
     */
    public List<FieldsInfoEntity> fields = new ArrayList<>();
    private ClassifyService<ClassifyPublishEntity> formLoader;
    private ClassifyService<PublishCallBackEntity> publisher;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_publish);
        setSlidrCanBack();
        // Both ids default to 0 when the extra is absent, and they go unchanged into both the form
        // request and the publish request.
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        groupId = getIntent().getIntExtra("GROUP_ID", 0);
        categoryName = getIntent().getStringExtra("CATEGORY_NAME");
        tv_title = findViewById(R.id.tv_title);
        ll_fields = findViewById(R.id.ll_fields);
        tv_notice = findViewById(R.id.tv_notice);
        // The intent's name shows at once; if it is empty, the form's own category name replaces
        // it later.
        tv_title.setText(categoryName == null ? "" : categoryName);
        findViewById(R.id.btn_publish).setOnClickListener(v -> publish());
        formLoader = new ClassifyService<>();
        publisher = new ClassifyService<>();
        loadForm();
    }

    public void loadForm() {
        loadingView.showLoading(true);
        formLoader.getPublishForm(categoryId, groupId, new JsonCallback<ClassifyPublishEntity>() {
            @Override
            public void onSuccess(ClassifyPublishEntity entity) {
                loadingView.dismissLoadingView();
                // A non-zero ret or missing data leaves the screen as it was, with no inputs.
                if (entity.getRet() != 0 || entity.getData() == null) {
                    return;
                }
                ClassifyPublishBean form = entity.getData();
                if (TextUtils.isEmpty(categoryName) && form.getParams() != null) {
                    tv_title.setText(form.getParams().getCategory_name());
                }
                if (form.getFields_info() != null) {
                    // Without fields_info the previous list stays, and the inputs are rebuilt from
                    // it.
                    fields = form.getFields_info();
                }
                // Cleared first so that calling loadForm again replaces the inputs instead of
                // adding a second set, which would break the index match that publish relies on.
                ll_fields.removeAllViews();
                for (FieldsInfoEntity field : fields) {
                    EditText input = new EditText(mContext);
                    input.setHint(field.getName());
                    ll_fields.addView(input);
                }
                if (form.getPublish_notice() != null) {
                    tv_notice.setText(form.getPublish_notice().getNotice());
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // The failed view's click retries the whole load with the same ids.
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(v -> loadForm());
            }
        });
    }

    /** Sends each field's value; a refused form is told by the server's message. */
    public void publish() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Example: fields with ids 7 and 9 and inputs "100" and "north" give two entries in that
        // order, 7 with "100" and 9 with "north", which fastjson serializes into one JSON string.
        List<FieldsEntity> values = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            FieldsEntity value = new FieldsEntity();
            value.setField_id(fields.get(i).getId());
            // Expects ll_fields to hold only EditTexts, with child i matching fields.get(i);
            // loadForm builds it that way.
            value.setValue(((EditText) ll_fields.getChildAt(i)).getText().toString());
            values.add(value);
        }
        publisher.publish(categoryId, groupId, JSON.toJSONString(values), new JsonCallback<PublishCallBackEntity>() {
            @Override
            public void onSuccess(PublishCallBackEntity entity) {
                // Only a zero ret with data moves on; otherwise this screen stays open with the
                // typed values.
                if (entity.getRet() != 0 || entity.getData() == null) {
                    return;
                }
                // Posted on the app bus for subscribers of CloseClassifyEvent, before this screen
                // moves on to my posts.
                MyApplication.getBus().post(new CloseClassifyEvent());
                Intent intent = new Intent(mContext, MyClassifyActivity.class);
                intent.putExtra("new_refresh", entity.getData().getGet_new_refresh());
                startActivity(intent);
                finish();
            }
        });
    }
}
