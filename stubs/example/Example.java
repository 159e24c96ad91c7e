// The example: a stand-in host loads the mod and plays one scene.
package example;

import com.garravex.kindredcycles.abilities.GuardianRegenAbilityType;
import com.garravex.kindredcycles.abilities.WardRegenAbilityType;
import com.garravex.kindredcycles.events.ModEvents;
import com.garravex.kindredsouls.api.IKindredSoulsAPI;

import mc.craig.software.regen.common.regen.RegenerationData;

import net.garravex.kindredcycles.KindredCyclesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.fml.ModLoader;
import org.lwjgl.glfw.GLFW;

public class Example {
    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoader.load(KindredCyclesMod.class, ModEvents.class, ModEvents.ClientModEvents.class);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer guardian = new ServerPlayer(server, "Guardian");
        ServerPlayer ward = new ServerPlayer(server, "Ward");
        ward.x = 10;
        IKindredSoulsAPI api = IKindredSoulsAPI.getInstance();
        api.bind(guardian, ward);
        api.chooseAbility(guardian, GuardianRegenAbilityType.ID);
        api.chooseAbility(ward, WardRegenAbilityType.ID);
        Minecraft.m_91087_().player = guardian;
        for (int tick = 0; tick < 20; tick++) {
            server.tick();
        }
        ward.m_6469_(new DamageSource("mob"), 7);
        System.out.println("Ward hurt for 7: Guardian health " + guardian.health + ", Ward health " + ward.health);
        Minecraft.m_91087_().pressKey(GLFW.GLFW_KEY_R);
        System.out.println("Guardian pressed R: Guardian food " + guardian.m_36324_().m_38702_() + ", Ward health " + ward.health);
        ward.m_6469_(new DamageSource("outOfWorld"), Float.MAX_VALUE);
        for (int tick = 0; tick < RegenerationData.REGENERATION_TICKS; tick++) {
            server.tick();
        }
    }
}
