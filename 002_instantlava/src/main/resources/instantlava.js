// In FlowingFluid's flowing-state calculation, canSourcesMultiply() becomes
// FlowingFluidHook.canSourcesMultiplyHook(this, world); a second run finds nothing to replace.
var Opcodes = Java.type('org.objectweb.asm.Opcodes');
var VarInsnNode = Java.type('org.objectweb.asm.tree.VarInsnNode');
var MethodInsnNode = Java.type('org.objectweb.asm.tree.MethodInsnNode');

function initializeCoreMod() {
    return {
        'instantlava': {
            'target': {
                'type': 'METHOD',
                'class': 'net.minecraft.fluid.FlowingFluid',
                'methodName': 'func_205576_a',
                'methodDesc': '(Lnet/minecraft/world/IWorldReader;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)Lnet/minecraft/fluid/IFluidState;'
            },
            'transformer': function (method) {
                var instructions = method.instructions.toArray();
                for (var i = 0; i < instructions.length; i++) {
                    var instruction = instructions[i];
                    if (instruction.getOpcode() === Opcodes.INVOKEVIRTUAL && instruction.name === 'func_205579_d') {
                        method.instructions.insertBefore(instruction, new VarInsnNode(Opcodes.ALOAD, 1));
                        method.instructions.set(instruction, new MethodInsnNode(Opcodes.INVOKESTATIC,
                                'org/valdato/craft/instantlava/hook/FlowingFluidHook', 'canSourcesMultiplyHook',
                                '(Lnet/minecraft/fluid/FlowingFluid;Ljava/lang/Object;)Z', false));
                    }
                }
                return method;
            }
        }
    };
}
