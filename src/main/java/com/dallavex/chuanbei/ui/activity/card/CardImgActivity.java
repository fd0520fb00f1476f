/*
 * Chooses the background for a member card: a color from one tab, a preset image from a second
 * tab, or a photo from the picker, each previewed on backImg. initView copies the card's color,
 * color id and image into the selected fields, builds the two grids and starts loading, where the
 * color-list request chains into the image-list request. Choosing only changes those fields and
 * the preview. The save menu item writes them into cardBean, and when a picked photo waits in
 * croppedBitmap it is uploaded first and its returned URL becomes the image before the screen
 * closes.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.api.RxTransformers;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.ColorBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.UploadBean;
import com.dallavex.chuanbei.databinding.CardStyleBinding;
import com.dallavex.chuanbei.util.BitmapUtils;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.GzipUtils;
import com.dallavex.chuanbei.util.ImageLoader;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.StatusBarUtil;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

@Router
public class CardImgActivity extends DataBindingActivity<CardStyleBinding>
  implements View.OnClickListener {

  /**
   * Card being styled, injected under "cardBean"; it is read in initView and written only on save.
   */
  @Extra("cardBean")
  public CardBean cardBean;

  /**
   * Working copies of the card's color value, color id and image; the adapters compare against
   * selectedColor and selectedImage to place the check mark.
   */
  private String selectedColor, selectedColorId, selectedImage;
  /**
   * Photo decoded from the picker; non-null means save must upload it, and choosing a preset image
   * or clearing sets it back to null.
   */
  private Bitmap croppedBitmap;

  /**
   * Both lists are replaced wholesale by the server responses; the adapters read these fields on
   * each call, so they see the latest list after notifyDataSetChanged.
   */
  private List<ColorBean> colorList = new ArrayList<>(), imageList = new ArrayList<>();

  /**
   * Grids built in code and handed to the pager as its two pages.
   */
  private GridView colorGrid, imageGrid;
  private ColorAdapter colorAdapter;
  private ImageAdapter imageAdapter;

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_save:
        // The selection is copied into cardBean before the optional upload, so if the upload fails
        // cardBean already holds the new color and chosen image value while the screen stays open.
        cardBean.color = selectedColor;
        cardBean.color_id = selectedColorId;
        cardBean.image = selectedImage;
        if (croppedBitmap != null) {
          uploadImage();
        } else {
          finish();
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_card_style;
  }

  @Override public void initView() {
    setTitle("会员卡图案");
    StatusBarUtil.setStatusBarColor(activity, R.color.color_2c);
    toolbar.setBackgroundResource(R.color.color_2c);
    viewBinding.getRoot().setBackgroundResource(R.color.color_2c);
    setScrollChild(viewBinding.viewPager);
    // A failed load can be retried through reloadData, which restarts the whole chain from the
    // colors.
    setLoadStatusView(this::reloadData);
    viewBinding.setListener(this);
    selectedColor = cardBean.color;
    selectedColorId = cardBean.color_id;
    selectedImage = cardBean.image;
    if (!StringUtils.isEmpty(cardBean.color)) {
      viewBinding.backImg.setBackgroundColor(Color.parseColor(cardBean.color));
    }
    ImageLoader.getInstance().loadImageWithWifiCheck(cardBean.image, viewBinding.backImg, -1);
    colorGrid = new GridView(context);
    colorGrid.setPadding(DisplayUtils.dpToPx(context, 15f), DisplayUtils.dpToPx(context, 15f),
      DisplayUtils.dpToPx(context, 15f), DisplayUtils.dpToPx(context, 15f));
    // Five columns with 15dp padding on every side and 6dp gaps, which ColorAdapter subtracts to
    // size its cells.
    colorGrid.setNumColumns(5);
    colorGrid.setHorizontalSpacing(DisplayUtils.dpToPx(context, 6f));
    colorGrid.setVerticalSpacing(DisplayUtils.dpToPx(context, 6f));
    colorAdapter = new ColorAdapter();
    colorGrid.setAdapter(colorAdapter);
    colorGrid.setOnItemClickListener(this::onColorSelected);
    imageGrid = new GridView(context);
    imageGrid.setPadding(DisplayUtils.dpToPx(context, 15f), DisplayUtils.dpToPx(context, 15f),
      DisplayUtils.dpToPx(context, 15f), DisplayUtils.dpToPx(context, 15f));
    // Two columns with 15dp padding and one 10dp gap, matched by ImageAdapter's width calculation.
    imageGrid.setNumColumns(2);
    imageGrid.setHorizontalSpacing(DisplayUtils.dpToPx(context, 10f));
    imageGrid.setVerticalSpacing(DisplayUtils.dpToPx(context, 10f));
    imageAdapter = new ImageAdapter();
    imageGrid.setAdapter(imageAdapter);
    imageGrid.setOnItemClickListener(this::onImageSelected);
    viewBinding.viewPager.setAdapter(new CardPagerAdapter());
    viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);
    loadColors();
  }

  void reloadData() {
    loadColors();
  }

  /**
   * Stores both the id and the value of the tapped color, paints the preview and redraws the grid
   * so the check mark moves.
   */
  void onColorSelected(AdapterView<?> parent, View view, int position, long id) {
    selectedColorId = colorList.get(position).id;
    selectedColor = colorList.get(position).value;
    viewBinding.backImg.setBackgroundColor(Color.parseColor(selectedColor));
    colorAdapter.notifyDataSetChanged();
  }

  /**
   * Choosing a preset drops any decoded photo so save will not upload it, and the image is drawn
   * over the current background color.
   */
  void onImageSelected(AdapterView<?> parent, View view, int position, long id) {
    croppedBitmap = null;
    selectedImage = imageList.get(position).value;
    ImageLoader.getInstance().loadImageWithWifiCheck(selectedImage, viewBinding.backImg, -1);
    imageAdapter.notifyDataSetChanged();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request code 10607 is handled, and the "data" extra must hold
    // at least one path, since the first one is read.
    if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
      ArrayList<String> selectedPhotos = data.getStringArrayListExtra("data");
      // decode the first picked photo in the background, then show it on the main thread
      Observable.just(1)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .map(integer -> decodeFirstImage(selectedPhotos, integer))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::showBitmap);
    }
  }

  /**
   * Decodes the first path with BitmapUtils.decodeSampledFile, bounded to 400 by 400.
   */
  static Bitmap decodeFirstImage(ArrayList selectedPhotos, Integer integer) {
    return BitmapUtils.decodeSampledFile((String) selectedPhotos.get(0), 400, 400);
  }

  /**
   * Runs on the main thread; storing the bitmap makes the next save upload it.
   */
  void showBitmap(Bitmap bitmap) {
    croppedBitmap = bitmap;
    viewBinding.backImg.setImageBitmap(bitmap);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.clear_tv:
        croppedBitmap = null;
        // Clearing drops the photo, sets selectedImage to the fixed value "1" and blanks the
        // preview while the color background stays.
        selectedImage = "1";
        viewBinding.backImg.setImageBitmap(null);
        break;
      case R.id.style_tv:
        // The picker's result comes back in onActivityResult.
        Navigator.openPhotoPicker(context, true, false);
        break;
    }
  }

  /**
   * Requests the "color" list and loads images only on success, so the load view stays in its
   * loading state until the image list also arrives.
   */
  private void loadColors() {
    loadStatusView.onLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("type", "color");
    ApiRequests.getColorList(ApiClient.identity(params)).compose(RxTransformers.mainThreadTransformer())
      .subscribe(new HttpResultSubscriber<DLIST<ColorBean>>() {
        @Override public void onSuccess(DLIST<ColorBean> data) {
          colorList = data.list;
          colorAdapter.notifyDataSetChanged();
          loadImages();
        }

        @Override public void _onError(String msg) {
          loadStatusView.onLoadFailed();
          ToastUtil.showToast(msg);
        }
      });
  }

  /**
   * Same endpoint as loadColors with type "image"; the load view reports loaded only here, at the
   * end of the chain.
   */
  private void loadImages() {
    Map<String, Object> params = new HashMap<>();
    params.put("type", "image");
    ApiRequests.getColorList(ApiClient.identity(params)).compose(RxTransformers.mainThreadTransformer())
      .subscribe(new HttpResultSubscriber<DLIST<ColorBean>>() {
        @Override public void onSuccess(DLIST<ColorBean> data) {
          loadStatusView.onLoaded();
          imageList = data.list;
          imageAdapter.notifyDataSetChanged();
        }

        @Override public void _onError(String msg) {
          loadStatusView.onLoadFailed();
          ToastUtil.showToast(msg);
        }
      });
  }

  /**
   * Turns the photo into bytes with CommonUtils.bitmapToBytes, gzips and Base64-encodes them,
   * labels them image/png, and sends all fields as one JSON string under "data". On success the
   * returned URL replaces cardBean.image, overriding the value set in onOptionsItemSelected, and
   * the screen closes.
   */
  private void uploadImage() {
    progressDialog.show();
    Map<String, String> items = new HashMap<>();
    items.put("file", GzipUtils.compressToBase64(CommonUtils.bitmapToBytes(croppedBitmap)));
    items.put("filetype", "image/png");
    items.put("ext", "png");
    items.put("gzip", "true");
    Map<String, Object> params = new HashMap<>();
    params.put("data", ApiClient.getInstance().gson.toJson(items));
    ApiRequests.upload(ApiClient.identity(params)).subscribe(new HttpResultSubscriber<UploadBean>() {
      @Override public void onSuccess(UploadBean data) {
        LogUtils.logInfo(data.url);
        progressDialog.dismiss();
        cardBean.image = data.url;
        finish();
      }

      @Override public void _onError(String msg) {
        progressDialog.dismiss();
        ToastUtil.showToast(msg);
      }
    });
  }

  /**
   * Two fixed pages: position 0 shows the color grid and any other position the image grid. The
   * same two views are added and removed rather than recreated, so isViewFromObject compares by
   * identity.
   */
  public class CardPagerAdapter extends PagerAdapter {

    private String[] titles = { "底色", "图案" };

    @Override public int getCount() {
      return titles.length;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      if (position == 0) {
        container.addView(colorGrid);
        return colorGrid;
      } else {
        container.addView(imageGrid);
        return imageGrid;
      }
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      if (position == 0) {
        container.removeView(colorGrid);
      } else {
        container.removeView(imageGrid);
      }
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }

  public class ColorAdapter extends BaseAdapter {

    private int itemSize;

    /**
     * Screen width minus 54dp (15dp padding on each side plus four 6dp gaps) split over five
     * columns; if 54dp comes to 162px on a 1080px screen, cells are 918 / 5 = 183px after integer
     * division.
     */
    public ColorAdapter() {
      itemSize = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 54f)) / 5;
    }

    @Override public int getCount() {
      return colorList.size();
    }

    @Override public Object getItem(int position) {
      return colorList.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false);
      }
      // Height is set on every bind because recycled views come back through convertView; the
      // check mark shows when the color value equals selectedColor, so ids are not compared.
      convertView.getLayoutParams().height = itemSize;
      convertView.findViewById(R.id.color_view)
        .setBackgroundColor(Color.parseColor(colorList.get(position).value));
      if (colorList.get(position).value.equals(selectedColor)) {
        convertView.findViewById(R.id.yes_img).setVisibility(View.VISIBLE);
      } else {
        convertView.findViewById(R.id.yes_img).setVisibility(View.GONE);
      }
      return convertView;
    }
  }

  public class ImageAdapter extends BaseAdapter {

    private int itemSize;

    public ImageAdapter() {
      // Screen width minus 40dp (two 15dp paddings plus one 10dp gap), halved; if 40dp comes to
      // 120px on a 1080px screen, cells are 480px wide.
      itemSize = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 40f)) / 2;
    }

    @Override public int getCount() {
      return imageList.size();
    }

    @Override public Object getItem(int position) {
      return imageList.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
      }
      // Cells are three fifths as tall as wide, so 480 * 3 / 5 = 288px, and the check mark follows
      // a match between the image value and selectedImage.
      convertView.getLayoutParams().height = itemSize * 3 / 5;
      ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
      ImageLoader.getInstance().loadOriginalImage(imageList.get(position).value, imageView, -1);
      if (imageList.get(position).value.equals(selectedImage)) {
        convertView.findViewById(R.id.yes_img).setVisibility(View.VISIBLE);
      } else {
        convertView.findViewById(R.id.yes_img).setVisibility(View.GONE);
      }
      return convertView;
    }
  }

}
