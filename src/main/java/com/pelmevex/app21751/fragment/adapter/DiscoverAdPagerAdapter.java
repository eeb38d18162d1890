/*
 * Pages through a list of discover entries, each shown as an image with a random placeholder and
 * an ad badge. setData copies the given list into the adapter's own list and notifies the pager.
 * instantiateItem inflates a new page for each position, adds it to the container and returns the
 * view itself as the page key, which isViewFromObject and destroyItem depend on. Tapping a page
 * jumps using the entry's belong type, belong id and url, then reports both traffic and the click.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.discover.DiscoverDetailEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import core.app.base.util.TopicConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiscoverAdPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Owned by the adapter; setData replaces its contents instead of keeping a reference to the
     * caller's list.
     */
    public List<DiscoverDetailEntity> dataList;
    public Random random;
    public DiscoverAdPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        SimpleDraweeView img = view.findViewById(R.id.ad_image);
        ImageView imvAd = view.findViewById(R.id.imv_ad);
        final DiscoverDetailEntity dicoverDetailEntity = dataList.get(position);
        // Created when the first page is built and reused for later pages.
        if (random==null){
            random = new Random();
        }
        GenericDraweeHierarchy hierarchy = img.getHierarchy();
        // nextInt(7) returns 0 to 6, so placeholderDrawables needs at least seven entries.
        int index = random.nextInt(7);
        Drawable placeHolder = TopicConstants.placeholderDrawables[index];
        // The same randomly chosen placeholder drawable is passed to both hierarchy calls.
        hierarchy.c(placeHolder);
        hierarchy.b(placeHolder);
        // Prefixing with an empty string turns the cover into text first, so a null cover becomes
        // "null" rather than a null argument.
        img.setImageURI(Uri.parse(""+ dataList.get(position).getCover()));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CommonUtils.jump(context, dicoverDetailEntity.getBelong_type(), dicoverDetailEntity.getBelong_id()+"", "", dicoverDetailEntity.getUrl(), 0, "");
                StatisticsUtils.reportAdTraffic(context, 0, "10", dicoverDetailEntity.getId() + "");
                StatisticsUtils.reportAdClick(Integer.valueOf(dicoverDetailEntity.getId()), "10", dicoverDetailEntity.getName());

            }
        });
        // Only is_ad equal to 1 shows the badge; any other value hides it.
        if (dicoverDetailEntity.getIs_ad()==1){
            imvAd.setVisibility(View.VISIBLE);
        }else{
            imvAd.setVisibility(View.GONE);
        }
        // Index 0 inserts each new page at the front of the container's children.
        container.addView(view, 0);
        return view;
    }
    public void setData(List<DiscoverDetailEntity> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Notifying the pager makes it read getCount again after the list is replaced.
        this.notifyDataSetChanged();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casting to View works because instantiateItem returned the page view itself as the key.
        container.removeView((View) object);
    }
}
