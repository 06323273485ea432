/*
 * Turns a CMS page model into the domain Page. It maps the page template by position, maps each
 * navigation menu by recursing into that menu's own page, filters the containers, and then maps
 * each kept container's template and items. Container and item mapping run inline through the
 * AssetMappers held in containerMapper. That mapper's URL mapper is only null-checked, while image
 * URLs go through the static UrlMapper.toHttps. An unknown ordinal at any of the three switches
 * throws NoWhenBranchMatchedException and aborts the whole page.
 */
package app.domainmapping;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.ShowSubType;
import app1001.common.domain.model.download.DownloadState;
import app1001.common.domain.model.subscription.PremiumContentType;
import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.cms.TopNavigationMenu;

import app.page.model.ContainerKind;
import app.page.model.NavMenu;
import app.page.model.PageContainer;
import app.page.model.Page2;
import app.page.model.PageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageDomainMapper {

  /**
   * Used only while mapping containers: mapPage null-checks it once per kept container, and
   * null-checks its URL mapper once per item.
   */
  public final AssetMappers containerMapper;

  public PageDomainMapper(AssetMappers containerToDomainMapper) {
    Intrinsics.checkNotNullParameter(containerToDomainMapper, "containerToDomainMapper");
    this.containerMapper = containerToDomainMapper;
  }

  /**
   * Builds the domain page in four passes: template, navigation menus, container filter, then
   * container and item mapping. The id, title, content text and colors map pass through unchanged.
   */
  public final Page mapPage(Page2 page) {
    Intrinsics.checkNotNullParameter(page, "page");
    String id = page.id;
    String title = page.title;
    String contentText = page.contentText;
    Page.Template template;
    // The template is chosen by the source constant's ordinal, so the order of that enum's
    // constants decides the mapping; for example, ordinal 4 gives SEARCH and 19 gives EMPTY.
    switch (page.template.ordinal()) {
      case 0:
        template = Page.Template.MODULAR;
        break;
      case 1:
        template = Page.Template.FILTER;
        break;
      case 2:
        template = Page.Template.MY_CONTENT;
        break;
      case 3:
        template = Page.Template.EPG;
        break;
      case 4:
        template = Page.Template.SEARCH;
        break;
      case 5:
        template = Page.Template.SHOW_DETAIL;
        break;
      case 6:
        template = Page.Template.MOVIE_DETAIL;
        break;
      case 7:
        template = Page.Template.PROGRAM_DETAIL;
        break;
      case 8:
        template = Page.Template.PROFILE;
        break;
      case 9:
        template = Page.Template.CATEGORY;
        break;
      case 10:
        template = Page.Template.VIEW_ALL;
        break;
      case 11:
        template = Page.Template.SIGN_IN;
        break;
      case 12:
        template = Page.Template.DOWNLOADS;
        break;
      case 13:
        template = Page.Template.MORE;
        break;
      case 14:
        template = Page.Template.MORE_SETTINGS;
        break;
      case 15:
        template = Page.Template.LANGUAGE_SELECTOR;
        break;
      case 16:
        template = Page.Template.TERMS_AND_COND;
        break;
      case 17:
        template = Page.Template.HELP;
        break;
      case 18:
        template = Page.Template.SUBSCRIPTION;
        break;
      case 19:
        template = Page.Template.EMPTY;
        break;
      default:
        // Any ordinal above 19 ends the whole mapping with this exception.
        throw new NoWhenBranchMatchedException();
    }
    Iterable menuItems = (Iterable) page.menuItems;
    // Presized to the menu count when menuItems is a Collection, otherwise to 10.
    ArrayList topNavigationMenus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuItems, 10));
    for (NavMenu navMenu : (Iterable<NavMenu>) menuItems) {
      String icon = navMenu.icon;
      String navTitle = navMenu.title;
      // Each menu's page goes through mapPage again, so menus nested in that page are mapped to
      // their full depth.
      app1001.common.domain.model.cms.Page navPage = mapPage(navMenu.page);
      boolean hiddenWhenUserAuthenticated = navMenu.hiddenWhenUserAuthenticated;
      boolean requireAuthentication = navMenu.requireAuthentication;
      // The title is passed before the icon, the reverse of the order they are read in.
      TopNavigationMenu topNavigationMenu = new TopNavigationMenu(navTitle, icon, navPage, hiddenWhenUserAuthenticated, requireAuthentication);
      topNavigationMenus.add(topNavigationMenu);
    }
    // Keeps containers with a query and no items, continue-watching rows and containers with a recommendation id
    Iterable containerList = (Iterable) page.containerList;
    // Not presized, since how many containers survive is known only after the loop.
    ArrayList visibleContainers = new ArrayList<>();
    for (Object element : containerList) {
      PageContainer pageContainer = (PageContainer) element;
      boolean z;
      // A null query or recommendationId throws NullPointerException here, so both must be non-null,
      // though either may be empty.
      if (pageContainer.query.length() > 0) {
        z = true;
      } else {
        z = false;
      }
      // Example: query "q" with zero items leaves z true and keeps the container at once; query
      // "q" with three items turns z false and falls through to the template and recommendation id
      // checks below.
      if (z) z = pageContainer.items.isEmpty();
      // Here the query is empty or items exist. Such a container is dropped unless it is
      // continue-watching or has a non-empty subtitle.
      if (!z) {
        ContainerKind continueWatching = ContainerKind.CONTINUE_WATCHING;
        if (pageContainer.template != continueWatching) {
          boolean z_1;
          if (pageContainer.recommendationId.length() > 0) {
            z_1 = true;
          } else {
            z_1 = false;
          }
          if (z_1) visibleContainers.add(element);
        } else {
          visibleContainers.add(element);
        }
      } else {
        visibleContainers.add(element);
      }
    }
    // Presized to the number of containers that passed the filter.
    ArrayList containers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleContainers, 10));
    for (PageContainer container : (ArrayList<PageContainer>) visibleContainers) {
      AssetMappers assetMappers = this.containerMapper;
      // Called only for its effect: a null containerMapper throws NullPointerException here, once
      // per container.
      assetMappers.getClass();
      Intrinsics.checkNotNullParameter(container, "container");
      // The container's title fills the first Container argument.
      String containerId = container.title;
      Container.Template containerTemplate;
      Container.ItemType itemType;
      // Container templates also map by ordinal. Ordinal 0 is a wide hero; 1 to 3 are carousels of
      // continue-watching, portrait and wide items; 4, 5 and 10 are category carousels; 6 and 8
      // are portrait grids; 7 and 9 are wide grids. Any other ordinal throws.
      switch (container.template.ordinal()) {
        case 0:
          containerTemplate = new Container.Template.Hero(Container.ItemType.Wide.INSTANCE);
          break;
        case 1:
          itemType = Container.ItemType.ContinueWatching.INSTANCE;
          containerTemplate = new Container.Template.Carousel(itemType);
          break;
        case 2:
          itemType = Container.ItemType.Portrait.INSTANCE;
          containerTemplate = new Container.Template.Carousel(itemType);
          break;
        case 3:
          itemType = Container.ItemType.Wide.INSTANCE;
          containerTemplate = new Container.Template.Carousel(itemType);
          break;
        case 4:
        case 5:
        case 10:
          containerTemplate = new Container.Template.Carousel(Container.ItemType.Category.INSTANCE);
          break;
        case 6:
        case 8:
          itemType = Container.ItemType.Portrait.INSTANCE;
          containerTemplate = new Container.Template.Grid(itemType);
          break;
        case 7:
        case 9:
          itemType = Container.ItemType.Wide.INSTANCE;
          containerTemplate = new Container.Template.Grid(itemType);
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      // The query and recommendation id become the fifth and sixth Container arguments, and
      // isViewAll becomes the third.
      String containerTitle = container.query;
      String containerSubtitle = container.recommendationId;
      boolean showTitle = container.isViewAll;
      Iterable items = (Iterable) container.items;
      // One domain item per source item, in source order, with no filtering.
      ArrayList itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (PageItem item : (Iterable<PageItem>) items) {
        // Another null check only; the image URLs below go through the static toHttps, not this
        // instance.
        assetMappers.assetItemToDomainMapper.getClass();
        Intrinsics.checkNotNullParameter(item, "item");
        Object mappedItem;
        // Item types map by ordinal: 0 Show, 1 Episode, 2 Season, 3 Category, 4 Movie; anything
        // else throws.
        int ordinal = item.type.ordinal();
        // Read once, then rewritten to https separately in each branch below.
        String imageUrl = item.imageUrl;
        switch (ordinal) {
          case 0:
            // Only the id, the title and a single poster image (with a zero float and an empty
            // string) come from the item. Every other field gets an empty list, an empty string,
            // zero, false, the Idle download state, the free premium type or null.
            mappedItem = new Show(item.id, item.title, "", CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0f, "", UrlMapper.toHttps(imageUrl))), CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", false, CollectionsKt.emptyList(), "", 0L, 0L, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), PremiumContentType.Companion.free(), null, true, "", false, "", ShowSubType.SERIES, CollectionsKt.emptyList(), false, 0, "");
            break;
          case 1:
            mappedItem = new Episode(item.id, item.title, "", CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0f, "", UrlMapper.toHttps(imageUrl))), CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", "", 0L, 0L, false, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), PremiumContentType.Companion.free(), null, true, "", false, "", null, "", "", 0, "", 0, 0L);
            break;
          case 2:
            mappedItem = new Season(item.id, item.title, "", CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0f, "", UrlMapper.toHttps(imageUrl))), false, CollectionsKt.emptyList(), PremiumContentType.Companion.free(), null, true, "", 0, "", CollectionsKt.emptyList(), 0);
            break;
          case 3:
            // The item's id and title go in the same first two positions as for the other types,
            // and the category type is fixed to MOVIE.
            String itemTitle = item.id;
            String itemSubtitle = item.title;
            List itemImages = CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0f, "", UrlMapper.toHttps(imageUrl)));
            Category.Type type = Category.Type.MOVIE;
            mappedItem = new Category(itemTitle, itemSubtitle, "", itemImages, false, CollectionsKt.emptyList(), PremiumContentType.Companion.free(), true, "", type, null);
            break;
          case 4:
            mappedItem = new Movie(item.id, item.title, "", CollectionsKt.listOf(new Image(Image.Type.Poster, 0.0f, "", UrlMapper.toHttps(imageUrl))), CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", "", 0L, 0L, false, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), PremiumContentType.Companion.free(), null, true, "", false, "", false, null, "", false);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        itemList.add(mappedItem);
      }
      // isLive fills the last Container argument.
      boolean locked = container.isLive;
      Container _container = new Container(containerId, containerTemplate, showTitle, itemList, containerTitle, containerSubtitle, locked);
      containers.add(_container);
    }
    Map colorsMap = page.colorsMap;
    // The colors map is handed over as the same reference, and the last Page argument is always
    // null.
    return new Page(id, title, template, contentText, topNavigationMenus, containers, colorsMap, null);
  }
}
