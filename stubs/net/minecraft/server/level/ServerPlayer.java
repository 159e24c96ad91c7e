// Stand-in for Minecraft's Player and ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ServerPlayer extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    private final MinecraftServer server;
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public ItemStack mainHand = new ItemStack(Items.f_41852_);

    public ServerPlayer(MinecraftServer server, String name) {
        super(name, server.level);
        this.server = server;
        server.m_6846_().add(this);
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    /**
     * Messages are stored in a list and printed, not sent to a client as Minecraft does.
     */
    public void m_240418_(Component message, boolean actionBar) {
        messages.add(message);
        System.out.println(name + (actionBar ? " [action bar] " : " [chat] ") + message);
    }

    public void m_213846_(Component message) {
        m_240418_(message, false);
    }
}
