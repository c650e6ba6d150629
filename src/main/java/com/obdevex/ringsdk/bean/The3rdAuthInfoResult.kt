/*
 * Holds an auth entry with snake_case property names, where remote_service_url and application_id
 * are the only non-nullable fields. Being a data class, equals, hashCode and copy cover all
 * sixteen properties, but toString is overridden by hand.
 */
package com.obdevex.ringsdk.bean

data class The3rdAuthInfoResult(
        var id: Long? = 0,
        var function: String? = "",
        var supplier_id: String? = "",
        var service_url: String? = "",
        var service_port: String? = "",
        var auth_key: String? = "",
        var auth_key_secret: String? = "",
        var expire_time: String? = "",
        var update_time: String? = "",
        var remote_service_url: String = "",
        var application_id: String = "",
        var model_no: String? = "",
        var model_id: String? = "",
        var model_name: String? = "",
        var data_bits: Int? = 0,
        var data_offset: Int? = 0
) {
    // function is not part of the string form
    override fun toString(): String {
        // Because function is left out here but equals still compares it, two instances can print
        // the same text and still not be equal.
        return "The3rdAuthInfoResult(id=$id, supplier_id=$supplier_id, service_url=$service_url, " +
                "service_port=$service_port, auth_key=$auth_key, auth_key_secret=$auth_key_secret, " +
                "expire_time=$expire_time, update_time=$update_time, remote_service_url=$remote_service_url, " +
                "application_id=$application_id, model_no=$model_no, model_id=$model_id, " +
                "model_name=$model_name, data_bits=$data_bits, data_offset=$data_offset)"
    }
}
