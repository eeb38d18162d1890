/*
 * Mutable row model for a post detail list: title and content come from the constructor, while
 * rating, votes, rank, likes, author, image url, position and an attached reply are filled in
 * through setters. Fields never set keep Java defaults, zero for numbers and null for objects.
 */
package app.postdetail;

import com.pelmevex.app21751.entity.pai.PaiDetailsEntity;

public class PostDetailItem {
    public String title;
    public String content;
    public float rating;
    public int votes;
    public int rank;
    public int likes;
    public String author;
    public String imageUrl;
    public int position;
    /**
     * Reply entity attached through setReply; null until then.
     */
    public PaiDetailsEntity.DataEntity.RepliesEntity reply;

    public PostDetailItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setReply(PaiDetailsEntity.DataEntity.RepliesEntity reply) {
        this.reply = reply;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Concatenation turns a null content into the text null, so callers never get a null
     * reference.
     */
    public String getContent() {
        return content + "";
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getPosition() {
        return position;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getReply() {
        return reply;
    }

    public int getLikes() {
        return likes;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Same null handling as getContent: a null title is returned as the text null.
     */
    public String getTitle() {
        return title + "";
    }

    public int getVotes() {
        return votes;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Returns 0.0f until setRating has been called.
     */
    public float getRating() {
        return rating;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
