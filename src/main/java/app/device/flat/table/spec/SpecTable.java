/*
 * Writes a four-field FlatBuffers table whose fields are plain ints held in slots 0 to 3. Each
 * addSlot helper writes one field and must be called between builder.startTable and endSpec.
 * Because every helper passes 0 as the default, the builder leaves out a field whose value is 0
 * unless it is set to force defaults, and readers then see the default. createSpec runs the whole
 * sequence in one call and returns the table's offset in the builder.
 */
package app.device.flat.table.spec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SpecTable extends Table {
    
    public static void addSlot3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }
    
    public static void addSlot2(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value, 0);
    }
    
    public static void addSlot0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }
    
    public static int endSpec(FlatBufferBuilder builder) {
        return builder.endTable();
    }
    
    public static void addSlot1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }
    
    /**
     * startTable(4) reserves exactly the four slots used here, and slots are added from 3 down to
     * 0. The returned offset is only valid for this builder, for example as the root or as a field
     * of another table.
     */
    public static int createSpec(FlatBufferBuilder builder, int slot0, int slot1, int slot2, int slot3) {
        builder.startTable(4);
        addSlot3(builder, slot3);
        addSlot2(builder, slot2);
        addSlot1(builder, slot1);
        addSlot0(builder, slot0);
        return endSpec(builder);
    }
}
