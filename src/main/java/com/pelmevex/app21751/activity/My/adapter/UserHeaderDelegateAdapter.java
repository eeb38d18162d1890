/*
 * Builds the header part of a user page as an ordered list of module adapters in a vlayout
 * delegate adapter. addData drops the current modules, keeps the data's ext item, and then adds
 * the "top" entries followed by the "head" entries. onModuleItemAdded maps each entry's numeric
 * type to a header, gift or chat module adapter. The update methods change the first module's head
 * item in place and redraw it, but only when that module is a PersonHeaderModuleAdapter.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.my.CompanyActivityEntity;
import com.pelmevex.app21751.entity.my.CompanyGiftItemEntity;
import com.pelmevex.app21751.entity.my.CompanyGroupChatItemEntity;
import com.pelmevex.app21751.entity.my.CompanyHeadItemEntity;
import com.pelmevex.app21751.entity.my.PersonHeadItemEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.account.session.UserSession;

import java.util.List;

/**
 * 用户界面-hear部分Adapter
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {


    /**
     * Extra data handed to each person header module when it is created, so it has to be set
     * before the entries are added.
     */
    public CompanyActivityEntity.ExtItemEntity extItem;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);

    }

    public void addData(CompanyActivityEntity.DataEntity data) {
        // Clearing first makes each call replace the header modules instead of appending to them.
        getModuleAdapters().clear();
        // Assigned before any items are added because case 134 in onModuleItemAdded reads it.
        extItem = data.getExt();

        // Top entries are added before head entries, so their modules come first in the list. A
        // null list is skipped.
        List<ModuleItemEntity> topList = data.getTop();
        if (topList != null) {
            for (int i = 0; i < topList.size(); i++) {
                addItem(topList.get(i));
            }
        }


        List<ModuleItemEntity> list = data.getHead();
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                addItem(list.get(i));
            }
        }

        // The new module list is handed to the layout before notifying, so the redraw uses the
        // rebuilt modules.
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * The remark name (and the fields in the methods below) are written into the person head item
     * held by module 0. At least one module must be present, since get(0) is read before the type
     * check.
     */
    public void updateRemarkName(String remarkName) {

        //假如有用户头进行设置
        if(getModuleAdapters().get(0) instanceof PersonHeaderModuleAdapter){
            PersonHeaderModuleAdapter mAdapter = (PersonHeaderModuleAdapter)getModuleAdapters().get(0);
            mAdapter.getHeadItem().setRemark_name(remarkName);
            mAdapter.notifyDataSetChanged();
        }

    }

    public void updateUsername(String username) {
        //假如有用户头进行设置
        if(getModuleAdapters().get(0) instanceof PersonHeaderModuleAdapter){
            PersonHeaderModuleAdapter mAdapter = (PersonHeaderModuleAdapter)getModuleAdapters().get(0);
            mAdapter.getHeadItem().getUser().setUsername(username);
            mAdapter.notifyDataSetChanged();
        }


    }

    public void updateAvatar(String avatar) {
        if(getModuleAdapters().get(0) instanceof PersonHeaderModuleAdapter){
            PersonHeaderModuleAdapter mAdapter = (PersonHeaderModuleAdapter)getModuleAdapters().get(0);
            mAdapter.getHeadItem().getUser().setAvatar(avatar);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the cover from the current session's user data rather than from a parameter, so the
     * session must already hold the new cover.
     */
    public void updateCover() {
//假如有用户头进行设置
        if(getModuleAdapters().get(0) instanceof PersonHeaderModuleAdapter){

            UserDataEntity entity = UserSession.getInstance().getUserData();
            PersonHeaderModuleAdapter mAdapter = (PersonHeaderModuleAdapter)getModuleAdapters().get(0);
            mAdapter.getHeadItem().setCover(entity.getCover());
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Like updateCover, reads the signature (getSign) from the session's user data.
     */
    public void updateSignature() {
//假如有用户头进行设置
        if(getModuleAdapters().get(0) instanceof PersonHeaderModuleAdapter){
            UserDataEntity entity = UserSession.getInstance().getUserData();
            PersonHeaderModuleAdapter mAdapter = (PersonHeaderModuleAdapter)getModuleAdapters().get(0);
            mAdapter.getHeadItem().getUser().setSignature(entity.getSign());
            mAdapter.notifyDataSetChanged();
        }


    }


    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> mAdapterList, ModuleItemEntity data) {
        // 135 is the company header, 134 the personal header, 136 company gifts and 137 message
        // history. An entry whose data parses to null adds no module, and other types are ignored.
        switch (data.getType()){
            case 135:
                //公司头部
                CompanyHeadItemEntity companyHead=parseEntity(data.getData(),CompanyHeadItemEntity.class);
                if(companyHead!=null){
                    // Raises the shared pool's cache limit for view type 1020 to 10 before adding
                    // the module that uses that pool. Cases 136 and 137 do the same for 1021 and
                    // 1022.
                    getRecycledViewPool().setMaxRecycledViews(1020,10);
                    mAdapterList.add(new CompanyHeaderModuleAdapter(context,companyHead,getRecycledViewPool()).setLine(data.getLine()));
                }
                break;

            case 134:
                //个人头部
                PersonHeadItemEntity personHead=parseEntity(data.getData(),PersonHeadItemEntity.class);
                if(personHead!=null){

                    // The person header gets extItem instead of the recycled view pool.
                    mAdapterList.add(new PersonHeaderModuleAdapter(context,personHead,extItem).setLine(data.getLine()));
                }
                break;

            case 136:
                //公司礼物
                CompanyGiftItemEntity giftItemEntity=parseEntity(data.getData(),CompanyGiftItemEntity.class);
                if(giftItemEntity!=null){
                    getRecycledViewPool().setMaxRecycledViews(1021,10);
                    mAdapterList.add(new CompanyGiftModuleAdapter(context,giftItemEntity,getRecycledViewPool()).setLine(data.getLine()));
                }
                break;
            case 137:
                //历史消息
                CompanyGroupChatItemEntity chatItemEntity=parseEntity(data.getData(),CompanyGroupChatItemEntity.class);
                if(chatItemEntity!=null){

                    getRecycledViewPool().setMaxRecycledViews(1022,10);
                    mAdapterList.add(new CompanyChatModuleAdapter(context,chatItemEntity,getRecycledViewPool()).setLine(data.getLine()));
                }
                break;


        }
    }
}
