/*
 * Opens the "/main/GuidanceActivity" route via ActToActManager.toFlagsActivity, with the single
 * extra isagain set to true and a true flag argument.
 */
package com.example.module_commonlib.Utils.push;

import com.example.module_commonlib.manager.ActToActManager;

import java.util.HashMap;
import java.util.Map;

public class GuidanceRouter {

    /**
     * 路由到Guidance页面
     */
    public static void navigateToGuidance() {
        Map<String, Object> object = new HashMap<>();
        object.put("isagain", true);
        ActToActManager.toFlagsActivity("/main/GuidanceActivity", object, true);
    }
}
