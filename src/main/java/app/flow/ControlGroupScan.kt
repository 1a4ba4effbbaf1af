package app.flow

// Yields every live element of the owner's table, walking the metadata words
// one group of 8 slot bytes at a time
suspend fun SequenceScope<Any?>.ControlGroupScan(owner: ScanOwner) {
    val t = owner.table
    val slots = t.elements
    val matches = t.metadata
    val lastGroup = matches.size - 2
    for (i in 0..lastGroup) {
        var word = matches[i]
        // skip groups in which every slot is empty or deleted
        if (((word.inv() shl 7) and word and 0x8080808080808080UL.toLong()) == 0x8080808080808080UL.toLong()) continue
        // the last group holds only 7 slots
        val count = if (i == lastGroup) 7 else 8
        for (j in 0 until count) {
            // a slot byte below 0x80 marks a full slot
            if ((word and 0xFF) < 0x80L) yield(slots[(i shl 3) + j])
            // Only the low byte is tested, masked with 0xFF, so sign bits copied in by this shift
            // never matter.
            word = word shr 8
        }
        if (count != 8) break
    }
}
