/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.example.module_voicerooms.voicebean;

public class VoiceRoomHotResponse {
}
