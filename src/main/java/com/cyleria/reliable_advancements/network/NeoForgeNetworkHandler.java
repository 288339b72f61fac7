/*
 * Wires the mod's network packets to the code that handles them on each side. Six client-to-server
 * packets are decoded by their stream codecs and passed, with the server and the sending player,
 * to matching ServerAdvancementEditor methods. Two server-to-client packets go to
 * ClientNetworkHandler. Every handler defers its work through the context's work queue rather than
 * running it where the packet arrives.
 */
package com.cyleria.reliable_advancements.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoForgeNetworkHandler {
    /**
     * Builds one registrar for the mod's namespace and registers each payload type with its codec
     * and handler; it needs the RegisterPayloadHandlersEvent that NeoForge fires while setting up
     * payload channels.
     */
    public static void register(final RegisterPayloadHandlersEvent event) {
        // optional() marks these channels as not required, so a connection can still be made when
        // the other side has not registered them.
        final PayloadRegistrar registrar = event.registrar("reliable_advancements").optional();

        // enqueueWork moves the editor call onto the main thread, where server and player state
        // can be read and changed; the player cast relies on server-bound packets coming from a
        // ServerPlayer.
        registrar.playToServer(
                EditAdvancementPayload.TYPE,
                EditAdvancementPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ServerAdvancementEditor.saveAdvancementEdit(
                                context.player().level().getServer(),
                                (ServerPlayer) context.player(),
                                payload
                        )
                )
        );

        registrar.playToServer(
                RequestAdvancementJsonPayload.TYPE,
                RequestAdvancementJsonPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ServerAdvancementEditor.handleJsonRequest(
                                context.player().level().getServer(),
                                (ServerPlayer) context.player(),
                                payload
                        )
                )
        );

        registrar.playToServer(
                LinkAdvancementPayload.TYPE,
                LinkAdvancementPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ServerAdvancementEditor.handleLinkAdvancement(
                                context.player().level().getServer(),
                                (ServerPlayer) context.player(),
                                payload
                        )
                )
        );

        registrar.playToServer(
                ClaimRewardPayload.TYPE,
                ClaimRewardPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ServerAdvancementEditor.handleRewardClaim(
                                context.player().level().getServer(),
                                (ServerPlayer) context.player(),
                                payload
                        )
                )
        );

        // This request carries no data the handler uses, so only the server and player are passed
        // and the payload is ignored.
        registrar.playToServer(
                RequestFullTreePayload.TYPE,
                RequestFullTreePayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ServerAdvancementEditor.handleRequestFullTree(
                                context.player().level().getServer(),
                                (ServerPlayer) context.player()
                        )
                )
        );

        registrar.playToServer(
                ResetTabPayload.TYPE,
                ResetTabPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ServerAdvancementEditor.handleResetTab(
                                context.player().level().getServer(),
                                (ServerPlayer) context.player(),
                                payload
                        )
                )
        );

        // Client-bound handlers get only the payload, since the client-side code does not need the
        // sending context; they too run on the main thread through enqueueWork.
        registrar.playToClient(
                AdvancementJsonPayload.TYPE,
                AdvancementJsonPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ClientNetworkHandler.handleAdvancementJson(payload)
                )
        );

        registrar.playToClient(
                SyncClaimedRewardsPayload.TYPE,
                SyncClaimedRewardsPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        ClientNetworkHandler.handleSyncClaimedRewards(payload)
                )
        );
    }
}
