package com.example.module_voicerooms;

import static com.example.module_main.AppDriver.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.module_main.AppDriver;
import com.example.module_main.R;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.server.RoomEndpoints;
import com.example.server.ServerStandIn;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 11/12: signed in, the Rooms tab lists the server's rooms; tapping one opens the voice room
 * with its name, its seats and the room chat.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    @Test
    public void aRoomFromTheRoomsTabShowsItsNameSeatsAndChat() {
        ServerStandIn server = AppDriver.server();
        RoomEndpoints rooms = RoomEndpoints.of(server);
        rooms.signIn("tk-room", "1001", "小明");
        RoomEndpoints.Room room = rooms.rooms.get("8002");
        PreferenceUtil.setBoolean("have_permission", true);
        PreferenceUtil.setString("token", "tk-room");
        PreferenceUtil.setString("userId", "1001");
        server.startAd = null;
        try {
            AppDriver app = new AppDriver();
            Activity main = app.tap(app.launch().findViewById(R.id.talkclicked));
            View row = rowOf(main.getWindow().getDecorView(), room.roomName);
            assertNotNull("the Rooms tab lists " + room.roomName, row);

            int before = server.calls().size();
            Activity shown = app.tap(row);
            assertTrue(String.valueOf(shown), shown instanceof VoiceRoomActivity);
            assertTrue(AppDriver.texts(shown).contains(room.roomName));
            assertTrue(room.online.contains("1001"));
            // the seat grid: every seat but the host's; seat 1 shows who sits there
            RecyclerView seats = shown.findViewById(R.id.rl_list);
            assertTrue(seats.isShown());
            assertEquals(room.seats.size() - 1, seats.getAdapter().getItemCount());
            TextView firstSeat = seats.getChildAt(0).findViewById(R.id.tv_name);
            assertEquals(rooms.users.get(room.seats.get(1)).userName, firstSeat.getText().toString());
            assertTrue(shown.findViewById(R.id.voice_room_im_panel).isShown());
            // its name, number and seats read clearly on the room's background
            int background = ((android.graphics.drawable.ColorDrawable) shown.findViewById(R.id.voice_rootview).getBackground()).getColor();
            for (TextView text : new TextView[]{shown.findViewById(R.id.tv_roomName), shown.findViewById(R.id.tv_roomId), firstSeat}) {
                assertTrue(text.getText() + " readable", contrast(text.getCurrentTextColor(), background) >= 4.5);
            }
            // what entering asks is answered (the seats' love values, the orders in play for the
            // Messages tab), and no share dialog opens by itself
            java.util.List<String> asked = server.calls().subList(before, server.calls().size());
            for (String path : java.util.Arrays.asList("voi/voiRoom/love/figure", "voi/oneVsOne/queryPlaceOrder")) {
                assertTrue(path, asked.contains(path) && server.endpoint(path) != null);
            }
            assertTrue(!asked.contains("share/shareList"));
            // the share button offers the room's share platforms
            app.tap(shown.findViewById(R.id.img_share));
            assertTrue(AppDriver.texts(AppDriver.showingDialog()).containsAll(java.util.Arrays.asList("分享到", "微信", "QQ")));
        } finally {
            server.startAd = new java.util.LinkedHashMap<>();
        }
    }

    /** The contrast ratio of a text colour (its alpha laid over the background) to the background. */
    private static double contrast(int text, int background) {
        float a = android.graphics.Color.alpha(text) / 255f;
        int shown = android.graphics.Color.rgb(
                Math.round(a * android.graphics.Color.red(text) + (1 - a) * android.graphics.Color.red(background)),
                Math.round(a * android.graphics.Color.green(text) + (1 - a) * android.graphics.Color.green(background)),
                Math.round(a * android.graphics.Color.blue(text) + (1 - a) * android.graphics.Color.blue(background)));
        double l1 = android.graphics.Color.luminance(shown), l2 = android.graphics.Color.luminance(background);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }
}
