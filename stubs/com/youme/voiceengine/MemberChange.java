// Stand-in for the YouMe voice engine's channel member change record (the stand-in never reports one).
package com.youme.voiceengine;

public class MemberChange {
}
