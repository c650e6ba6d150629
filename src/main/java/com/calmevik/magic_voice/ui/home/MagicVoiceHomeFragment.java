/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.calmevik.magic_voice.ui.home;

public class MagicVoiceHomeFragment {
}
