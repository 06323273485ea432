package parser

import app.serialization.JsonParser
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.ApiException
import model.StatusResponse
import org.json.JSONObject
import response.ApiResponse

/**
 * Reads an Accedo answer; [kind] picks what: 12 checks the status (a failure throws
 * ApiException) and hands the answer on, 13 the application status, 14 the object as a map of
 * strings, 15 the object as a JSONObject.
 */
class ResponseParser(private val kind: Int) {

    fun parse(response: ApiResponse): Any? = when (kind) {
        12 -> {
            if (response.code !in 200..299) throw ApiException(response.code, response.body)
            response
        }
        13 -> {
            val status = JsonParser.json.parseToJsonElement(response.body).jsonObject
            val code = when (status["status"]?.jsonPrimitive?.contentOrNull) {
                "ACTIVE" -> 1
                "MAINTENANCE" -> 2
                else -> 3
            }
            StatusResponse(code, status["error"]?.jsonPrimitive?.contentOrNull)
        }
        14 -> JsonParser.json.parseToJsonElement(response.body).jsonObject.mapValues { (_, value) ->
            if (value is JsonPrimitive) value.contentOrNull else value.toString()
        }
        15 -> JSONObject(response.body)
        else -> response
    }
}
