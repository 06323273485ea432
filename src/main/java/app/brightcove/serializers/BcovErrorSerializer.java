package app.brightcove.serializers;

import bo.f_2;

import app.dispatch.SwitchLambda;

import model.BcovError;

import app.navigation.i_2;

import nk.g_2;
import nk.h_2;

import ok.c_2;
import ok.d_2;

import qk.l_2;
import qk.m_2;
import qk.x_2;

import xg.n_2;

/**
 * Reads an error from a JSON tree by key rather than field by field. An absent or unreadable key
 * becomes an empty string instead of failing the whole error.
 */
public final class BcovErrorSerializer implements mk.b_2 {
    public final h_2 descriptor = f_2.q("app1001.common.service.brightcove.model.BCOVError", new g_2[0], SwitchLambda.LoggerModuleFactory);

    // Reads the string value at the given key; any lookup or conversion failure yields an empty string.
    public static final String extractString(String str, x_2 root) {
        Object junction;
        try {
            junction = m_2.e((l_2) mh.a.O1(str, root)).a();
        } catch (Throwable th) {
            junction = lb.a.o0(th);
        }
        return (String) (n_2.a(junction) == null ? junction : "");
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        // The whole element is read as one JSON object, so the order of keys in the input does not
        // matter.
        x_2 root = m_2.d(i_2.A(decoder).f());
        return new BcovError(extractString("client_geo", root), extractString("error_code", root), extractString("error_subcode", root), extractString("message", root));
    }

    @Override
    public final g_2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object value) {
        // Writes the four strings at element indices 0 to 3 in this fixed order. Any value other
        // than BcovError fails the cast with ClassCastException.
        BcovError serializeValue = (BcovError) value;
        h_2 pluginDescriptor = this.descriptor;
        lb.a compositeEncoder = (lb.a) encoder.a(pluginDescriptor);
        compositeEncoder.C0(pluginDescriptor, 0, serializeValue.clientGeo);
        compositeEncoder.C0(pluginDescriptor, 1, serializeValue.errorCode);
        compositeEncoder.C0(pluginDescriptor, 2, serializeValue.errorSubcode);
        compositeEncoder.C0(pluginDescriptor, 3, serializeValue.message);
        compositeEncoder.b(pluginDescriptor);
    }
}
