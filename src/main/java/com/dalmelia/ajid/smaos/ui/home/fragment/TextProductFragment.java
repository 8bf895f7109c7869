/*
 * Shows a product's text description with an optional row of thumbnail images, and each thumbnail
 * opens a full-screen preview at its own index. The image URLs arrive as one comma-separated
 * string and the description as a string, both in the fragment arguments. createView reads them
 * before initData builds the views. imageList is split in initData and shared with onClick, which
 * maps the tapped view to its position in that list.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleFragment;
import com.dalmelia.ajid.smaos.util.DensityUtil;

import java.util.Arrays;
import java.util.List;

@Route(path = "/fragment/LoanMainFragment")
public class TextProductFragment extends SimpleFragment implements View.OnClickListener {

    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.ll_image)
    LinearLayout llImage;

    String imageUrls;
    String description;
    private List<String> imageList;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must be non-null. A missing entry gives null, and a value that is not a
        // String fails the cast.
        Bundle args = getArguments();
        imageUrls = (String) args.getSerializable("image");
        description = (String) args.getSerializable("description");

        return inflater.inflate(R.layout.fragment_text_product, container, false);
    }

    @Override
    protected void initData() {
        if (null != imageUrls) {
            llImage.setVisibility(View.VISIBLE);
            // Arrays.asList gives a fixed-size list backed by the split array. For "a,b,c" it
            // holds three URLs, at indexes 0 to 2.
            imageList = Arrays.asList(imageUrls.split(","));
            for (int x = 0; x < imageList.size(); x++) {
                String imagesUrl = imageList.get(x);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Each thumbnail is 100 by 138 dp, converted to pixels for the device.
                layoutParams.width = DensityUtil.dp2px(getActivity(), 100);
                layoutParams.height = DensityUtil.dp2px(getActivity(), 138);
                // Margins are raw pixels. With three or more images they shrink from 50 to 20 on
                // each side, so three thumbnails take 3 × 40 = 120 px of margin instead of 300.
                if (imageList.size() > 2) {
                    layoutParams.setMargins(20, 0, 20, 0);
                } else {
                    layoutParams.setMargins(50, 0, 50, 0);
                }
                ImageView iv = new ImageView(getActivity());
                iv.setLayoutParams(layoutParams);
                // Only the first three images get ids. A fourth or later image falls to the
                // default in onClick, which takes its place in llImage.
                switch (x) {
                    case 0:
                        iv.setId(R.id.first_image);
                        break;
                    case 1:
                        iv.setId(R.id.second_image);
                        break;
                    case 2:
                        iv.setId(R.id.third_image);
                        break;
                }
                // The 5 px padding on each side lets the shap_product_img background show around
                // the image.
                iv.setPadding(5, 5, 5, 5);
                iv.setBackground(getResources().getDrawable(R.drawable.shap_product_img));
                com.bumptech.glide.Glide.with(this).load(imagesUrl).into(iv);
                // Views are added in list order, so each thumbnail's child index in llImage
                // matches its index in imageList as long as llImage holds no other children.
                llImage.addView(iv);
                iv.setOnClickListener(this);
            }
        } else {
            llImage.setVisibility(View.GONE);
        }
        tv_description.setText(description);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the previewer over the whole imageList, starting at the tapped image, with the
     * download button hidden. For example, the fifth thumbnail has no id and is matched by its
     * child index, which gives position 4.
     */
    @Override
    public void onClick(View v) {
        int position;
        switch (v.getId()) {
            case R.id.first_image:
                position = 0;
                break;
            case R.id.second_image:
                position = 1;
                break;
            case R.id.third_image:
                position = 2;
                break;
            default:
                position = llImage.indexOfChild(v);
                break;
        }
        cc.shinichi.library.ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setImageList(imageList).setShowDownButton(false).start();
    }
}
