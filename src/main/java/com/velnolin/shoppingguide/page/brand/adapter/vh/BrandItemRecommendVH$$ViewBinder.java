/*
 * Connects the recommend row holder's view fields to their views in the row layout and disconnects
 * them again. The bind method looks up each of the fourteen ids through the finder, which requires
 * the view to be present, and casts it to the field's declared type before assigning it. The
 * unbind method sets those same fourteen fields back to null, so the holder no longer refers to
 * the views. Both methods must name the same set of fields, and every field needs a matching id in
 * the inflated layout.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

/**
 * The type parameter lets this binder serve the holder class or any subclass of it, since it only
 * touches package-visible fields declared on the holder.
 */
public class BrandItemRecommendVH$$ViewBinder<T extends BrandItemRecommendVH>
    implements ButterKnife.ViewBinder<T>
{

    public BrandItemRecommendVH$$ViewBinder()
    {
    }

    /**
     * Each field's description string is passed to both the lookup and the cast, so a missing view
     * or a view of the wrong type fails with a message that names the field. The fields are filled
     * in declaration order. If any lookup fails, the fields after it stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        // The obj argument is the root the finder searches, here the item view handed to the
        // holder's constructor.
        target.linear_brand_modules_recommend_base = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'"), R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'");
        target.linear_brand_recommend_info_base = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'"), R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'");
        target.img_brand_recommend_info_bac = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'"), R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'");
        target.linear_brand_recommend_title_base = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'"), R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'");
        target.img_brand_recommend_icon = (UImageView)finder.castView((View)finder.findRequiredView(obj, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'"), R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'");
        target.tv_brand_recommend_title = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'"), R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'");
        target.linear_brand_recommend_tag_bac = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'"), R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'");
        target.tv_brand_recommend_tag_name = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'"), R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'");
        target.tv_brand_recommend_left_words = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'"), R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'");
        target.tv_brand_recommend_right_words = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'"), R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'");
        target.tv_brand_recommend_sale_num = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'"), R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'");
        target.linear_brand_recommend_goods_rec_base = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'"), R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'");
        target.banner_brand_recommend_goods = (ConvenientBanner)finder.castView((View)finder.findRequiredView(obj, R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'"), R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'");
        target.linear_brand_banner_indicator_base = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'"), R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'");
    }

    /**
     * Releases every reference set by bind, so the views can be collected while the holder object
     * itself stays alive. After this call the holder must not be bound to data until bind runs
     * again.
     */
    @Override
    public void unbind(T brandItemrecommendvh)
    {
        brandItemrecommendvh.linear_brand_modules_recommend_base = null;
        brandItemrecommendvh.linear_brand_recommend_info_base = null;
        brandItemrecommendvh.img_brand_recommend_info_bac = null;
        brandItemrecommendvh.linear_brand_recommend_title_base = null;
        brandItemrecommendvh.img_brand_recommend_icon = null;
        brandItemrecommendvh.tv_brand_recommend_title = null;
        brandItemrecommendvh.linear_brand_recommend_tag_bac = null;
        brandItemrecommendvh.tv_brand_recommend_tag_name = null;
        brandItemrecommendvh.tv_brand_recommend_left_words = null;
        brandItemrecommendvh.tv_brand_recommend_right_words = null;
        brandItemrecommendvh.tv_brand_recommend_sale_num = null;
        brandItemrecommendvh.linear_brand_recommend_goods_rec_base = null;
        brandItemrecommendvh.banner_brand_recommend_goods = null;
        brandItemrecommendvh.linear_brand_banner_indicator_base = null;
    }
}
