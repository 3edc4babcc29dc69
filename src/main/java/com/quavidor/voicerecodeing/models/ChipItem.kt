package com.quavidor.voicerecodeing.models

/**
 * One category chip of the recordings list. RecordingListActivity only keeps a list of them.
 */
class ChipItem
