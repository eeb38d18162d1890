/*
 * Holds a tribe_id and an optional alert made of a message and a list of buttons, each pairing
 * display text with a direct string. All fields are public and set directly, with no methods.
 */
package com.pelmevex.app21751.entity;

import java.util.List;

public class MyTribeStatusEntity {

    /**
     * tribe_id : 0
     * alert_obj : {"message":"您还不是未加入组织，请申请加入？","buttons":[{"direct":"","text":"取消"},{"direct":"/customized/tribal_introduction/1","text":"填写信息"}]}
     */

    public int tribe_id;
    public AlertObjBean alert_obj;

    public static class AlertObjBean {
        /**
         * message : 您还不是未加入组织，请申请加入？
         * buttons : [{"direct":"","text":"取消"},{"direct":"/customized/tribal_introduction/1","text":"填写信息"}]
         */

        public String message;
        public List<ButtonsBean> buttons;

        /**
         * direct may be an empty string, as in the first button of the sample above.
         */
        public static class ButtonsBean {
            /**
             * direct :
             * text : 取消
             */

            public String direct;
            public String text;
        }
    }
}
