package ru.telvolin.push.unc.domain

import androidx.annotation.Keep
import org.json.JSONObject
import ru.telvolin.push.data.model.SsoIdToken
import ru.telvolin.push.utils.JwtParser

/**
 * Профиль пользователя.
 *
 * @property accessToken токен доступа
 * @property idToken токен пользователя
 * @property theme тема страницы
 * @property isRoaming роуминг пользователя true - есть роуминг
 * @property masterMsisdn номер текущего указанного пользователя
 * @property slaveMsisdn номер текущего слейва
 * @property picture ссылка на картинку пользователя
 * @property description имя пользователя
 * @property slaves мапа доступных слейвов
 */
@Keep
class UncProfile private constructor(
    @Deprecated(message = "Deprecated in SDK")
    val accessToken: String = "",
    val idToken: String = "",
    val theme: String = "",
    val isRoaming: Boolean = false,
    val masterMsisdn: String = "",
    val slaveMsisdn: String = "",
    val picture: String = "",
    val description: String = "",
    val slaves: Map<String, UserProfile> = mapOf()
) {
    companion object {

        /**
         * Создаёт профиль на основе jwt токена и номера пользователя.
         *
         * @param jwt базовый sso-токен
         * @param callingMsisdn номер пользователя, запрашивающего UNC-токен
         */
        @Deprecated("Deprecated in SDK", ReplaceWith(""))
        fun create(jwt: String, callingMsisdn: String = ""): UncProfile {
            // An unparseable token yields a profile with every field empty and no slaves.
            val json = JwtParser.getJsonFromJWT(jwt) ?: return UncProfile()

            val masterMsisdn = JwtParser.getStringOrNull(json, "phone") ?: ""
            val picture = JwtParser.getStringOrDefault(json, "picture", "")
            // Without a "description" claim, the master number is used as the display name.
            val description = JwtParser.getStringOrDefault(json, "description", masterMsisdn)
            // A missing "slaves" array or any JSON error while reading it gives an empty map.
            // Entries already collected are dropped too.
            val slaves = runCatching {
                val slavesArray = json.getJSONArray("slaves")
                val slavesMap = LinkedHashMap<String, UserProfile>()
                for (index in 0 until slavesArray.length()) {
                    // Entries that are not objects, or that parseSlave rejects, are skipped
                    // without failing the whole list.
                    val slaveJson = slavesArray.get(index) as? JSONObject ?: continue
                    val slave = JwtParser.parseSlave(slaveJson) ?: continue
                    // If a slave number repeats, the later entry replaces the earlier value. The
                    // key keeps its first insertion position.
                    slavesMap[slave.first] = slave.second
                }
                slavesMap
            }.getOrElse { mapOf() }
            return UncProfile(
                masterMsisdn = masterMsisdn,
                slaveMsisdn = if (callingMsisdn != masterMsisdn) callingMsisdn else "",
                picture = picture,
                description = description,
                slaves = slaves
            )
        }

        /**
         * Создаёт профиль на основе токенов.
         *
         * @param accessToken токен доступа
         * @param idToken токен пользователя
         * @param theme тема страницы
         * @param isRoaming роуминг пользователя true - есть роуминг
         * @param calleeId номер или идентификатор текущего слейва
         */
        @Keep
        fun create(
            accessToken: String,
            idToken: String,
            theme: String,
            isRoaming: Boolean,
            calleeId: String = ""
        ): UncProfile {
            val json = JwtParser.getJsonFromJWT(idToken) ?: return UncProfile()
            val masterMsisdn = JwtParser.getStringOrNull(json, "phone") ?: ""
            val picture = JwtParser.getStringOrDefault(json, "picture", "")
            val description = JwtParser.getStringOrDefault(json, "description", masterMsisdn)
            // calleeId counts as a slave number only if it matches the MSISDN pattern and is not
            // the master number. Otherwise it is treated as a slave identifier below.
            var slaveMsisdn = if (SsoIdToken.Fabric.regexMsisdn.matches(calleeId) && calleeId != masterMsisdn) {
                calleeId
            } else {
                ""
            }
            val slaves = runCatching {
                val slavesArray = json.getJSONArray("slaves")
                val slavesMap = LinkedHashMap<String, UserProfile>()
                for (index in 0 until slavesArray.length()) {
                    val slaveJson = slavesArray.get(index) as? JSONObject ?: continue
                    val slave = JwtParser.parseSlave(slaveJson) ?: continue
                    // Номер слейва ищется по его идентификатору, если calleeId не является номером
                    if (slaveMsisdn.isEmpty() && calleeId.isNotEmpty() && calleeId == slave.second.slaveId) {
                        slaveMsisdn = slave.first
                    }
                    slavesMap[slave.first] = slave.second
                }
                slavesMap
            }.getOrElse { mapOf() }
            return UncProfile(
                accessToken = accessToken,
                idToken = idToken,
                theme = theme,
                isRoaming = isRoaming,
                masterMsisdn = masterMsisdn,
                slaveMsisdn = slaveMsisdn,
                picture = picture,
                description = description,
                slaves = slaves
            )
        }
    }
}
