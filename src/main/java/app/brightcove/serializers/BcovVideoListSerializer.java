package app.brightcove.serializers;

import bo.f_2;

import app.details.ConfigurableLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import model.BcovError;
import model.BcovVideo;
import model.BcovVideoList;

import app.navigation.i_2;

import nk.g_2;
import nk.h_2;

import qk.d_2;
import qk.l_2;
import qk.m_2;
import qk.x_2;

import yg.v_2;

public final class BcovVideoListSerializer implements mk.b_2 {

    public final BcovVideoSerializer videoSerializer;
    public final BcovErrorSerializer errorSerializer;
    public final h_2 descriptor;

    public BcovVideoListSerializer(BcovVideoSerializer videoSerializer, BcovErrorSerializer errorSerializer) {
        this.videoSerializer = videoSerializer;
        this.errorSerializer = errorSerializer;
        // The descriptor receives this instance, so both nested serializers are assigned before it
        // is built.
        this.descriptor = f_2.q("app1001.common.service.brightcove.model.BCOVVideoList", new g_2[0], new ConfigurableLambda(this, 2));
    }

    @Override
    public final Object deserialize(ok.c_2 decoder) {
        List videos;
        List errors;
        d_2 jsonArrayNode = null;
        // An absent "videos" or "errors" key falls back to v_2.a_2 below instead of failing the
        // decode.
        x_2 root = m_2.d(i_2.A(decoder).f());
        l_2 videosNode = (l_2) root.get("videos");
        d_2 videoArray = videosNode != null ? m_2.c(videosNode) : null;
        l_2 errorsNode = (l_2) root.get("errors");
        if (errorsNode != null) {
            jsonArrayNode = m_2.c(errorsNode);
        }
        if (videoArray != null) {
            videos = new ArrayList<>(ih.b_2.r4(videoArray, 10));
            for (Iterator iterator = videoArray.iterator(); iterator.hasNext();) {
                l_2 node = (l_2) iterator.next();
                // Every element goes through the same video serializer, so all videos are
                // localized with one localeCode.
                videos.add((BcovVideo) k7.a.a_2.a(this.videoSerializer, node));
            }
        } else {
            videos = v_2.a_2;
        }
        if (jsonArrayNode != null) {
            ArrayList arrayList = new ArrayList<>(ih.b_2.r4(jsonArrayNode, 10));
            for (Iterator iterator2 = jsonArrayNode.iterator(); iterator2.hasNext();) {
                l_2 node2 = (l_2) iterator2.next();
                // Errors go through the error serializer, so a missing key inside an error becomes
                // an empty string.
                arrayList.add((BcovError) k7.a.a_2.a(this.errorSerializer, node2));
            }
            errors = arrayList;
        } else {
            errors = v_2.a_2;
        }
        return new BcovVideoList(videos, errors);
    }

    @Override
    public final g_2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ok.d_2 encoder, Object value) {
        BcovVideoList listValue = (BcovVideoList) value;
        ok.d_2 encoderImpl;
        Collection videos = (Collection) listValue.videos;
        videos.size();

        // The encoder must be an lb.a, otherwise this cast throws ClassCastException.
        encoderImpl = (lb.a) encoder;
        h_2 pluginDescriptor = this.descriptor;
        ok.b_2 compositeEncoder = encoderImpl.a(pluginDescriptor);
        int index = 0;
        // Only the videos are written, one element per video index
        for (Object obj : videos) {
            int i = index + 1;
            // Index only turns negative after more than Integer.MAX_VALUE elements; the loop then
            // stops by throwing.
            if (index < 0) {
                sg.d_2.W3();
                throw null;
            }
            BcovVideo videoValue = (BcovVideo) obj;
            ((lb.a) compositeEncoder).B0(pluginDescriptor, index, this.videoSerializer, videoValue);
            index = i;
        }
        compositeEncoder.b(pluginDescriptor);
    }
}
