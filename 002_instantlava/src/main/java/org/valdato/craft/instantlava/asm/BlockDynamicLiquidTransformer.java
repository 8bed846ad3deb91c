/*
 * Rewrites the bytecode of net.minecraft.block.BlockDynamicLiquid as it loads, so that one branch
 * in a method calls BlockDynamicLiquidHook.isInfinite instead of comparing a field with a static
 * field. Every other class's bytes are returned untouched. For this class, transform finds the
 * target method by its mapped name, scans its instructions for a fixed eight-instruction pattern,
 * then splices in the hook call and changes the jump. If the method or the pattern is not found,
 * the original bytes are returned, so the class loads as before.
 */
package org.valdato.craft.instantlava.asm;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class BlockDynamicLiquidTransformer implements IClassTransformer {
    @Override
    public byte[] transform(String strName, String strTransformedName, byte[] bytes) {
        if (!strTransformedName.equals("net.minecraft.block.BlockDynamicLiquid"))
            return bytes;

        ClassNode clazz = new ClassNode();
        ClassReader reader = new ClassReader(bytes);
        reader.accept(clazz, 0);

        FMLDeobfuscatingRemapper mapper = FMLDeobfuscatingRemapper.INSTANCE;
        MethodNode method = null;

        for (MethodNode candidate : clazz.methods) {
            if (mapper.mapMethodName(strName, candidate.name, candidate.desc).equals("func_180650_b")) {
                method = candidate;
                break;
            }
        }

        if (method == null)
            return bytes;

        InsnList instructions = method.instructions;
        Iterator<AbstractInsnNode> iterator = method.instructions.iterator();

        AbstractInsnNode targetNode = null;
        int targetNodeIndex = -1;
        int opcode;

        // progress counts how many of the first seven pattern instructions have matched in a row;
        // targetNodeIndex stays -1 unless the eighth also matches, which is what the check after
        // the loop tests.
        int index = -1;
        int progress = 0;

        // Look for: this.<field> < 2, followed by this.<field> != <static field>
        while (iterator.hasNext()) {
            AbstractInsnNode instruction = iterator.next();
            ++index;
            opcode = instruction.getOpcode();

            // Each VarInsnNode cast runs only after the opcode is known to be ALOAD, so the cast
            // cannot fail.
            if ((progress == 0 && (opcode == Opcodes.ALOAD && ((VarInsnNode) instruction).var == 0))
                    || (progress == 1 && opcode == Opcodes.GETFIELD)
                    || (progress == 2 && opcode == Opcodes.ICONST_2)
                    || (progress == 3 && opcode == Opcodes.IF_ICMPLT)
                    || (progress == 4 && (opcode == Opcodes.ALOAD && ((VarInsnNode) instruction).var == 0))
                    || (progress == 5 && opcode == Opcodes.GETFIELD)
                    || (progress == 6 && opcode == Opcodes.GETSTATIC)) {

                ++progress;
            } else if (progress == 7 && opcode == Opcodes.IF_ACMPNE) {
                // The loop stops at the first full match, so only that IF_ACMPNE is patched and
                // any later occurrence is left alone.
                targetNode = instruction;
                targetNodeIndex = index;
                break;
            } else {
                index -= (progress);
                progress = 0;
            }
        }

        if (targetNodeIndex == -1)
            return bytes;

        // Replace the material comparison with a call to the hook, jumping when it returns false
        instructions.remove(targetNode.getPrevious());
        // These two removals drop the GETSTATIC and then the second GETFIELD, leaving the ALOAD 0
        // reference on the stack as the block argument for the hook.
        instructions.remove(targetNode.getPrevious());

        // Local 1 is passed as the World argument; the descriptor is built from unmapped names so
        // that it matches the runtime classes.
        instructions.insertBefore(targetNode, new VarInsnNode(Opcodes.ALOAD, 1));
        instructions.insertBefore(targetNode, new MethodInsnNode(Opcodes.INVOKESTATIC, "org/valdato/craft/instantlava/hook/BlockDynamicLiquidHook", "isInfinite", "(L" + mapper.unmap("net/minecraft/block/BlockDynamicLiquid") + ";L" + mapper.unmap("net/minecraft/world/World") + ";)Z", false));

        JumpInsnNode jump = (JumpInsnNode) targetNode;
        // With one boolean on the stack, IFEQ jumps to the original target when isInfinite returns
        // false, where IF_ACMPNE jumped when the two references differed.
        jump.setOpcode(Opcodes.IFEQ);

        // Frames and max stack are recomputed because the stack contents at the patched branch
        // have changed.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        clazz.accept(writer);
        return writer.toByteArray();
    }
}
