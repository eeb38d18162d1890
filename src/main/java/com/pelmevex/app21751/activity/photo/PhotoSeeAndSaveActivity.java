package com.pelmevex.app21751.activity.photo;

import com.pelmevex.app21751.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a list ("photo_list", from "position") at full size, paged and saved as {@link PhotoSeeAndSaveChatActivity} does.
 */
public class PhotoSeeAndSaveActivity extends PhotoSeeAndSaveChatActivity {

    @Override
    protected List<String> photos() {
        @SuppressWarnings("unchecked")
        List<AttachesEntity> photos = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
        if (photos == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (AttachesEntity photo : photos) {
            urls.add(photo.getBig_url());
        }
        return urls;
    }

    @Override
    protected boolean showSave() {
        return true;
    }
}
