// Stand-in for Minecraft's FriendlyByteBuf: a plain byte buffer.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf extends ByteArrayOutputStream {
}
