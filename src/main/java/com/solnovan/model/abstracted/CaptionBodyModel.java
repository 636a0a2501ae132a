/*
 * Describes one caption segment through setters and getters for its hashtag, text, URL, user id
 * and username, plus boolean flags that mark which kind of segment it is.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public interface CaptionBodyModel extends Serializable {
    void setHashtag(String hashtag);

    void setItHashtag(boolean itHashtag);

    void setMentionNonBlockedUser(boolean mentionNonBlockedUser);

    void setText(String text);

    void setTextOrMentionBlockedUser(boolean textOrMentionBlockedUser);

    void setUrl(String url);

    /**
     * Boolean overload of setUrl, paired by name with isUrl, while the String overload pairs with
     * getUrl; a null argument always resolves to the String form, since a boolean can't be null.
     */
    void setUrl(boolean isUrl);

    void setUserId(String userId);

    void setUsername(String username);

    @NotNull
    String getHashtag();

    boolean isItHashtag();

    @NotNull
    String getText();

    @Nullable
    String getUrl();

    @Nullable
    String getUserId();

    @NotNull
    String getUsername();

    boolean isMentionNonBlockedUser();

    boolean isTextOrMentionBlockedUser();

    boolean isUrl();
}
