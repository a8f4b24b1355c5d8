/*
 * Connects NewPlayerDiaActivity's seven bound view fields to the views with matching ids and
 * clears them again on unbind. findRequiredViewAsType fails when an id is missing or the view has
 * a different type, so the layout and these ids must agree.
 */
package com.example.module_main.newplayer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class NewPlayerDiaActivity_ViewBinding implements Unbinder {
    private NewPlayerDiaActivity target;

    @UiThread
    public NewPlayerDiaActivity_ViewBinding(NewPlayerDiaActivity target) {
        // Uses the window's decor view as the search root, so any view in the content layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlayerDiaActivity_ViewBinding(NewPlayerDiaActivity target, View source) {
        this.target = target;

        target.tvroomname = Utils.findRequiredViewAsType(source, R.id.roomname, "field 'tvroomname'", TextView.class);
        target.roomCoverIv = Utils.findRequiredViewAsType(source, R.id.room_cover_iv, "field 'roomCoverIv'", ImageView.class);
        target.tvVoiceRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_voice_room_tag, "field 'tvVoiceRoomTag'", TextView.class);
        target.playerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'playerIcon'", ImageView.class);
        target.playername = Utils.findRequiredViewAsType(source, R.id.playername, "field 'playername'", TextView.class);
        target.enterroom = Utils.findRequiredViewAsType(source, R.id.dianjilayout, "field 'enterroom'", ViewGroup.class);
        target.ivclose = Utils.findRequiredViewAsType(source, R.id.ivclose, "field 'ivclose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlayerDiaActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any use of them in the
        // activity after this sees null.
        target.tvroomname = null;
        target.roomCoverIv = null;
        target.tvVoiceRoomTag = null;
        target.playerIcon = null;
        target.playername = null;
        target.enterroom = null;
        target.ivclose = null;
    }
}
