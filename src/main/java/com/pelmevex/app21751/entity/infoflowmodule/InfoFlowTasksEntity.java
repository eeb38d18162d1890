/*
 * Describes a tasks module whose ItemsBean entries each hold an int task_id, a title, an image, a
 * direct link and a need_login value. All are public fields with plain getters and setters.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowTasksEntity extends ModuleItemBaseData<InfoFlowTasksEntity.ItemsBean> {

    public static class ItemsBean implements Serializable {
        /**
         * Separate from list position, so two entries may share a task_id; nothing here checks for
         * duplicates.
         */
        public int task_id;
        public String title;
        public String image;
        public String direct;
        public int need_login;

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }
    }
}
