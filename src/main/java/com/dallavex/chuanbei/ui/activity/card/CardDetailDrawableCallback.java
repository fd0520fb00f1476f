/*
 * Receives the drawable from an ImageLoader load and hands it to the captured CardDetailActivity's
 * applyTextColor; create is the only way to build one, since the constructor is private.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.graphics.drawable.Drawable;

import com.dallavex.chuanbei.util.ImageLoader;

final class CardDetailDrawableCallback implements ImageLoader.ImageLoadCallback {
  private final CardDetailActivity activity;

  private CardDetailDrawableCallback(CardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onImageLoaded(Drawable resource) {
    activity.applyTextColor(resource);
  }

  public static ImageLoader.ImageLoadCallback create(CardDetailActivity activity) {
    return new CardDetailDrawableCallback(activity);
  }
}
