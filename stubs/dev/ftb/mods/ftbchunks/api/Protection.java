// FTB Chunks stand-in.
package dev.ftb.mods.ftbchunks.api;

public enum Protection { EDIT_BLOCK }
