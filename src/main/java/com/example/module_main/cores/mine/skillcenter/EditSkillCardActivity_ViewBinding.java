/*
 * Binds the views of the skill-card editing layout to the fields of EditSkillCardActivity and
 * sends their clicks to its single onViewClicked method. The constructor finds each required view
 * under a root view and casts it to the field's type. For clickable views it also keeps the View
 * in a private field here and attaches a DebouncingOnClickListener. There are nine image slots,
 * numbered 0 to 8, and each has its own delete control. unbind undoes this: it clears the target's
 * fields and replaces every listener. It may run only once per instance, after construction.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * A non-null target means the bindings are live. unbind sets it to null, and that null is what
 * rejects a second unbind.
 */
public class EditSkillCardActivity_ViewBinding implements Unbinder {
  int reserved;

  /**
   * Set by the constructor and cleared first thing in unbind; the already-cleared check reads this
   * field.
   */
  private EditSkillCardActivity target;

  /**
   * Kept apart from target.imgPerson0 so that unbind can still reach the view to detach its
   * listener after the target's own fields have been nulled.
   */
  private View imgPerson0View;

  /**
   * The delete control paired with image slot 0. The same pairing holds for each index up to 8.
   */
  private View imgPersonDel0View;

  private View imgPerson1View;

  private View imgPersonDel1View;

  private View imgPerson2View;

  private View imgPersonDel2View;

  private View imgPerson3View;

  private View imgPersonDel3View;

  private View imgPerson4View;

  private View imgPersonDel4View;

  private View imgPerson5View;

  private View imgPersonDel5View;

  private View imgPerson6View;

  private View imgPersonDel6View;

  private View imgPerson7View;

  private View imgPersonDel7View;

  private View imgPerson8View;

  private View imgPersonDel8View;

  /**
   * The back and submit views have no field on the target, because only their clicks are bound.
   * This reference is the only way unbind can reach them.
   */
  private View backView;

  private View submitView;

  @UiThread
  public EditSkillCardActivity_ViewBinding(EditSkillCardActivity target) {
    // Searches the whole activity window from its decor view. The activity must already have
    // called setContentView, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSkillCardActivity_ViewBinding(final EditSkillCardActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It must be copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_person0, "field 'imgPerson0' and method 'onViewClicked'");
    // The cast is checked against ImageView, so a layout that used another widget class for this
    // id fails here instead of later in the activity.
    target.imgPerson0 = Utils.castView(view, R.id.img_person0, "field 'imgPerson0'", ImageView.class);
    imgPerson0View = view;
    // DebouncingOnClickListener ignores a further click until its posted re-enable has run. A
    // quick double tap on an image therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls the same method with itself as the argument, so the activity has
        // to tell the controls apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_0, "field 'imgPersonDel0' and method 'onViewClicked'");
    target.imgPersonDel0 = Utils.castView(view, R.id.img_person_del_0, "field 'imgPersonDel0'", ImageView.class);
    imgPersonDel0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Slots 1 to 8 repeat the slot 0 pattern exactly. For each index, the image view is bound
    // first and then its delete control.
    view = Utils.findRequiredView(source, R.id.img_person1, "field 'imgPerson1' and method 'onViewClicked'");
    target.imgPerson1 = Utils.castView(view, R.id.img_person1, "field 'imgPerson1'", ImageView.class);
    imgPerson1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_1, "field 'imgPersonDel1' and method 'onViewClicked'");
    target.imgPersonDel1 = Utils.castView(view, R.id.img_person_del_1, "field 'imgPersonDel1'", ImageView.class);
    imgPersonDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person2, "field 'imgPerson2' and method 'onViewClicked'");
    target.imgPerson2 = Utils.castView(view, R.id.img_person2, "field 'imgPerson2'", ImageView.class);
    imgPerson2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_2, "field 'imgPersonDel2' and method 'onViewClicked'");
    target.imgPersonDel2 = Utils.castView(view, R.id.img_person_del_2, "field 'imgPersonDel2'", ImageView.class);
    imgPersonDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person3, "field 'imgPerson3' and method 'onViewClicked'");
    target.imgPerson3 = Utils.castView(view, R.id.img_person3, "field 'imgPerson3'", ImageView.class);
    imgPerson3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_3, "field 'imgPersonDel3' and method 'onViewClicked'");
    target.imgPersonDel3 = Utils.castView(view, R.id.img_person_del_3, "field 'imgPersonDel3'", ImageView.class);
    imgPersonDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person4, "field 'imgPerson4' and method 'onViewClicked'");
    target.imgPerson4 = Utils.castView(view, R.id.img_person4, "field 'imgPerson4'", ImageView.class);
    imgPerson4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_4, "field 'imgPersonDel4' and method 'onViewClicked'");
    target.imgPersonDel4 = Utils.castView(view, R.id.img_person_del_4, "field 'imgPersonDel4'", ImageView.class);
    imgPersonDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person5, "field 'imgPerson5' and method 'onViewClicked'");
    target.imgPerson5 = Utils.castView(view, R.id.img_person5, "field 'imgPerson5'", ImageView.class);
    imgPerson5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_5, "field 'imgPersonDel5' and method 'onViewClicked'");
    target.imgPersonDel5 = Utils.castView(view, R.id.img_person_del_5, "field 'imgPersonDel5'", ImageView.class);
    imgPersonDel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person6, "field 'imgPerson6' and method 'onViewClicked'");
    target.imgPerson6 = Utils.castView(view, R.id.img_person6, "field 'imgPerson6'", ImageView.class);
    imgPerson6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_6, "field 'imgPersonDel6' and method 'onViewClicked'");
    target.imgPersonDel6 = Utils.castView(view, R.id.img_person_del_6, "field 'imgPersonDel6'", ImageView.class);
    imgPersonDel6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person7, "field 'imgPerson7' and method 'onViewClicked'");
    target.imgPerson7 = Utils.castView(view, R.id.img_person7, "field 'imgPerson7'", ImageView.class);
    imgPerson7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_del_7, "field 'imgPersonDel7' and method 'onViewClicked'");
    target.imgPersonDel7 = Utils.castView(view, R.id.img_person_del_7, "field 'imgPersonDel7'", ImageView.class);
    imgPersonDel7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person8, "field 'imgPerson8' and method 'onViewClicked'");
    target.imgPerson8 = Utils.castView(view, R.id.img_person8, "field 'imgPerson8'", ImageView.class);
    imgPerson8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last delete control. After it come the text fields, which take no clicks.
    view = Utils.findRequiredView(source, R.id.img_person_del_8, "field 'imgPersonDel8' and method 'onViewClicked'");
    target.imgPersonDel8 = Utils.castView(view, R.id.img_person_del_8, "field 'imgPersonDel8'", ImageView.class);
    imgPersonDel8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four text views are only assigned to the target. They get no private reference because
    // unbind has no listener to remove from them.
    target.etSkillTitle = Utils.findRequiredViewAsType(source, R.id.et_skillTitle, "field 'etSkillTitle'", EditText.class);
    target.etSkilldesc = Utils.findRequiredViewAsType(source, R.id.et_skilldesc, "field 'etSkilldesc'", EditText.class);
    target.tvSkilltitle = Utils.findRequiredViewAsType(source, R.id.tv_skilltitle, "field 'tvSkilltitle'", TextView.class);
    target.tvSkilldesc = Utils.findRequiredViewAsType(source, R.id.tv_skilldesc, "field 'tvSkilldesc'", TextView.class);
    // Looked up without a cast and without a target field. Only the click matters, so the
    // description string mentions the method alone.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit control gets the same click-only binding as the back control.
    view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditSkillCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means that even a partly failed unbind leaves the
    // instance marked as cleared.
    this.target = null;

    // Nulling the target's fields drops the activity's references to the views, and the view
    // hierarchy can then be released with it.
    target.tvTitle = null;
    target.imgPerson0 = null;
    target.imgPersonDel0 = null;
    target.imgPerson1 = null;
    target.imgPersonDel1 = null;
    target.imgPerson2 = null;
    target.imgPersonDel2 = null;
    target.imgPerson3 = null;
    target.imgPersonDel3 = null;
    target.imgPerson4 = null;
    target.imgPersonDel4 = null;
    target.imgPerson5 = null;
    target.imgPersonDel5 = null;
    target.imgPerson6 = null;
    target.imgPersonDel6 = null;
    target.imgPerson7 = null;
    target.imgPersonDel7 = null;
    target.imgPerson8 = null;
    target.imgPersonDel8 = null;
    target.etSkillTitle = null;
    target.etSkilldesc = null;
    target.tvSkilltitle = null;
    target.tvSkilldesc = null;

    // Replacing the listener removes the anonymous DebouncingOnClickListener, which captured
    // target. The view then no longer keeps the activity reachable.
    imgPerson0View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    // After the listener swap the private reference is dropped too, so this binding object holds
    // no views.
    imgPerson0View = null;
    imgPersonDel0View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel0View = null;
    imgPerson1View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson1View = null;
    imgPersonDel1View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel1View = null;
    imgPerson2View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson2View = null;
    imgPersonDel2View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel2View = null;
    imgPerson3View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson3View = null;
    imgPersonDel3View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel3View = null;
    imgPerson4View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson4View = null;
    imgPersonDel4View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel4View = null;
    imgPerson5View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson5View = null;
    imgPersonDel5View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel5View = null;
    imgPerson6View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson6View = null;
    imgPersonDel6View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel6View = null;
    imgPerson7View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson7View = null;
    imgPersonDel7View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel7View = null;
    imgPerson8View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPerson8View = null;
    imgPersonDel8View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgPersonDel8View = null;
    // The back and submit controls are detached last, in the same way as the image slots.
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
    submitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    submitView = null;
  }
}
