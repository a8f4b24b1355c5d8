/*
 * Subclasses GApplication without adding any members of its own.
 */
package com.example.module_voicerooms;

import com.example.module_commonlib.GApplication;

public class VoiceApplication extends GApplication {
}
