/*
 * Stands in for the route table that ARouter's annotation processor (arouter-compiler, not served)
 * generates from the @Route annotations of the "voice" group: path -> class. GApplication hands it to
 * the served ARouter, which then opens these routes as usual.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$voice implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/voice/VoiceRoomManageActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_voicerooms.voiceactivity.VoiceRoomManageActivity.class, "/voice/VoiceRoomManageActivity", "voice", null, -1, Integer.MIN_VALUE));
        atlas.put("/voice/VoiceRoomActivity", RouteMeta.build(RouteType.ACTIVITY, com.example.module_voicerooms.voiceactivity.VoiceRoomActivity.class, "/voice/VoiceRoomActivity", "voice", null, -1, Integer.MIN_VALUE));
        atlas.put("/voice/VoiceRoomFragment", RouteMeta.build(RouteType.FRAGMENT, com.example.module_voicerooms.voicefragment.voiceRoom.VoiceRoomFragment.class, "/voice/VoiceRoomFragment", "voice", null, -1, Integer.MIN_VALUE));
    }
}
