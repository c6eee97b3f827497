package menu

import app.api.sequence.MenuLink
import app.api.sequence.MenuLinks
import app.api.sequence.UserMenuSection
import com.fasterxml.jackson.databind.JsonNode

/** A [Menu] read from the menu JSON of the "menus" answer; [json] is kept for storing it again. */
class JsonMenu private constructor(
    @JvmField val json: JsonNode,
    override val title: String?,
    override val links: List<MenuLink>,
    override val sections: List<UserMenuSection>,
) : Menu {

    override fun toString() = "JsonMenu(title=$title, links=${links.size}, sections=${sections.size})"

    companion object {
        /** Throws IllegalArgumentException when [node] is not a JSON object. */
        @JvmStatic
        fun fromJson(node: JsonNode): JsonMenu {
            require(node.isObject) { "A menu is a JSON object" }
            val title = node.get("title")?.takeUnless { it.isNull }?.asText()
            val links = node.get("links")?.takeIf { it.isArray }?.mapNotNull(MenuLinks::fromJson) ?: emptyList()
            val sections = node.get("sections")?.takeIf { it.isArray }?.mapNotNull(UserMenuSection::fromJson) ?: emptyList()
            return JsonMenu(node, title, links, sections)
        }
    }
}
