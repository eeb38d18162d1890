/*
 * Checks that AddressProvinceAdapter shows one row per province parsed from a JSON answer and
 * passes the tapped province to its click listener.
 */
package com.pelmevex.app21751.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.adapter.AddressProvinceAdapter;
import com.pelmevex.app21751.entity.wallet.AddressAreaEntity;
import com.pelmevex.app21751.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressProvinceTest {

    @Test
    public void provinceListShowsEachNameAndReportsTheTappedOne() {
        // A bare activity hosts the list, giving it a window and a context for inflating rows.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        AddressProvinceAdapter adapter = new AddressProvinceAdapter(host);
        list.setAdapter(adapter);
        List<AddressAreaEntity.AddressAreaData> picked = new ArrayList<>();
        adapter.setOnItemClickListener(picked::add);
        // The parsed answer holds two provinces, and the test later reads the second, at adapter
        // position 1.
        AddressAreaEntity answer = JSON.parseObject("{\"ret\":0,\"data\":[{\"id\":11,\"name\":\"北京\"},{\"id\":31,\"name\":\"上海\"}]}",
                AddressAreaEntity.class);
        adapter.setProvinces(answer.getData());
        host.setContentView(list);
        // Laying the list out with a size of 1920 gives it room to bind both rows, so both become
        // children.
        Views.layout(list, 1920);
        assertEquals(2, list.getChildCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上海", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.performClick();
        assertEquals(1, picked.size());
        // assertSame shows the listener receives the very item from the data list, not an equal
        // copy.
        assertSame(answer.getData().get(1), picked.get(0));
    }
}
