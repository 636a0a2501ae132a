/*
 * Describes a stored item that can be commented on and liked. It exposes an id, a creation time,
 * the two counts, its products and its owning user, plus four methods that step the counts up or
 * down. How a count changes, and whether it may drop below zero, depends on each implementation.
 */
package com.solnovan.model;

import com.solnovan.realm.model.RealmProduct;
import com.solnovan.realm.model.RealmUser;

import java.util.Date;
import java.util.List;

public interface RealmInteractableItem {
   Integer getCommentCount();

   Date getCreatedAt();

   String getId();

   Integer getLikeCount();

   List<RealmProduct> getProducts();

   RealmUser getUser();

   void increaseCommentCount();

   void decreaseCommentCount();

   void increaseLikeCount();

   void decreaseLikeCount();
}
