/*
 * Displays the ID card image passed in the launching intent as encoded image bytes, and for the
 * front side also the portrait image, each with its pixel size. onCreate sets the layout, turns
 * the integer "side" extra into an IDCardSide, and then calls loadImages, which relies on side
 * already being set.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.megvii.idcardquality.bean.IDCardAttr;

public class ResultActivity extends Activity{

    private TextView idCardSizeText;//身份证的大小
    private TextView portraitSizeText;

    private ImageView idCardImageView;

    private ImageView portraitImageView;

    /**
     * Assigned only in onCreate; loadImages checks it to decide whether to show the portrait.
     */
    IDCardAttr.IDCardSide side;


    /**
     * 结果页展示证件照图
     */
    void loadImages(){

        idCardImageView = (ImageView) findViewById(R.id.idcard_img_view);

        portraitImageView = (ImageView) findViewById(R.id.portrait_img_view);

        idCardSizeText = (TextView) findViewById(R.id.id_card_size);

        portraitSizeText = (TextView) findViewById(R.id.portrait_size);

        byte[] idCardImgData = getIntent().getByteArrayExtra("idcardImg");

        Bitmap idCardImg = BitmapFactory.decodeByteArray(idCardImgData, 0, idCardImgData.length);

        idCardImageView.setImageBitmap(idCardImg);//身份证展示

        // The size is shown as width, underscore, height, so a 640 by 480 bitmap reads "640_480".
        idCardSizeText.setText(idCardImg.getWidth() + "_" + idCardImg.getHeight());

        if(side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {

            byte[] portraitImgData = getIntent().getByteArrayExtra("portraitImg");

            Bitmap portraitImg = BitmapFactory.decodeByteArray(portraitImgData, 0, portraitImgData.length);

            portraitImageView.setImageBitmap(portraitImg);

            portraitSizeText.setText(portraitImg.getWidth() + "_" + portraitImg.getHeight());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_idcard_result);

        // A missing extra defaults to 0, so the front side is assumed; any non-zero value selects
        // the back side.
        int value = getIntent().getIntExtra("side", 0);

        if(value == 0){
            side = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        }else{
            side = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
        }

        loadImages();

    }
}
