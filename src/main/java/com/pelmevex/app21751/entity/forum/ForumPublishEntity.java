package com.pelmevex.app21751.entity.forum;

import java.io.Serializable;

/**
 * One item (text, picture, video ...) of a post being published.
 */
public class ForumPublishEntity implements Serializable {
}
